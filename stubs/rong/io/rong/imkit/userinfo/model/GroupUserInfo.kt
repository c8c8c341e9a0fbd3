/* Stand-in for the IM UI kit: a member's name inside one group. */
package io.rong.imkit.userinfo.model

class GroupUserInfo @JvmOverloads constructor(
    var groupId: String?,
    var userId: String?,
    var nickname: String?,
    var extra: String? = null
)
