/*
 * Object used as a request builder that passes the literal {} to the BodyRequest's json body.
 */
package com.galtevia.agencyreceipt.api

import com.drake.net.request.BodyRequest

internal object ZhuxaioPostBody:(BodyRequest)->Unit {
  override fun invoke(request: BodyRequest) {
    request.json("{}")
  }

}
