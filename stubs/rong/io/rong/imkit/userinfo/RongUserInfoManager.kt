/*
 * Stand-in for the IM UI kit: caches of users, groups and group members, filled by the app's
 * providers. A provider may answer later through refresh*Cache, so a value is cached under its own
 * id, never under the id that was asked for.
 */
package io.rong.imkit.userinfo

import android.os.Handler
import android.os.Looper
import io.rong.imkit.userinfo.model.GroupUserInfo
import io.rong.imlib.model.Group
import io.rong.imlib.model.UserInfo
import java.util.concurrent.CopyOnWriteArrayList

class RongUserInfoManager private constructor() {
    fun interface UserInfoProvider {
        fun getUserInfo(userId: String): UserInfo?
    }

    fun interface GroupInfoProvider {
        fun getGroupInfo(groupId: String): Group?
    }

    fun interface GroupUserInfoProvider {
        fun getGroupUserInfo(groupId: String, userId: String): GroupUserInfo?
    }

    /** Called on the main thread after a cache entry changes. */
    fun interface UserDataObserver {
        fun onChanged()
    }

    private val users = HashMap<String, UserInfo>()
    private val groups = HashMap<String, Group>()
    private val groupUsers = HashMap<String, GroupUserInfo>()
    private var userProvider: UserInfoProvider? = null
    private var groupProvider: GroupInfoProvider? = null
    private var groupUserProvider: GroupUserInfoProvider? = null
    private val observers = CopyOnWriteArrayList<UserDataObserver>()
    private val main = Handler(Looper.getMainLooper())

    /**
     * isCacheFirst is ignored. Every answer a provider gives stays cached in memory and is not
     * asked for again. In the kit, a false flag leaves caching to the app's provider instead. The
     * two group setters below behave the same.
     */
    fun setUserInfoProvider(provider: UserInfoProvider?, isCacheFirst: Boolean) {
        userProvider = provider
    }

    fun setGroupInfoProvider(provider: GroupInfoProvider?, isCacheFirst: Boolean) {
        groupProvider = provider
    }

    fun setGroupUserInfoProvider(provider: GroupUserInfoProvider?, isCacheFirst: Boolean) {
        groupUserProvider = provider
    }

    fun getUserInfo(userId: String?): UserInfo? {
        if (userId == null) return null
        users[userId]?.let { return it }
        userProvider?.getUserInfo(userId)?.let { cache(it) }
        return users[userId]
    }

    fun getGroupInfo(groupId: String?): Group? {
        if (groupId == null) return null
        groups[groupId]?.let { return it }
        groupProvider?.getGroupInfo(groupId)?.let { cache(it) }
        return groups[groupId]
    }

    fun getGroupUserInfo(groupId: String?, userId: String?): GroupUserInfo? {
        if (groupId == null || userId.isNullOrEmpty()) return null
        groupUsers[groupId + "/" + userId]?.let { return it }
        groupUserProvider?.getGroupUserInfo(groupId, userId)?.let { cache(it) }
        return groupUsers[groupId + "/" + userId]
    }

    fun refreshUserInfoCache(info: UserInfo?) {
        if (info != null && cache(info)) changed()
    }

    fun refreshGroupInfoCache(group: Group?) {
        if (group != null && cache(group)) changed()
    }

    fun refreshGroupUserInfoCache(info: GroupUserInfo?) {
        if (info != null && cache(info)) changed()
    }

    private fun cache(info: UserInfo): Boolean = info.userId?.let { users[it] = info } != null

    private fun cache(group: Group): Boolean = group.id?.let { groups[it] = group } != null

    private fun cache(info: GroupUserInfo): Boolean =
        (info.groupId != null && info.userId != null).also { if (it) groupUsers[info.groupId + "/" + info.userId] = info }

    fun addUserDataObserver(observer: UserDataObserver) {
        observers.add(observer)
    }

    fun removeUserDataObserver(observer: UserDataObserver) {
        observers.remove(observer)
    }

    private fun changed() {
        main.post { observers.forEach { it.onChanged() } }
    }

    companion object {
        private val instance = RongUserInfoManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
