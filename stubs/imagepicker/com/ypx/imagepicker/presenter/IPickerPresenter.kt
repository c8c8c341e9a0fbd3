/* Stand-in for the ypx image picker: the app's look of the picker; here only its title. */
package com.ypx.imagepicker.presenter

import android.content.Context

interface IPickerPresenter {
    fun pickTitle(context: Context): String
}
