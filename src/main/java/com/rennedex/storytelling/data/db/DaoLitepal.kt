/*
 * Keeps user records in a LitePal table keyed by phone number, returning lists newest first by
 * descending id.
 */
package com.rennedex.storytelling.data.db

import com.talvitro.readbook.ui.login.bean.UserBean

import org.litepal.LitePal

object DaoLitepal {
    // 获取所有用户资料
    fun getAllUserInfo(phone: String? = null): MutableList<UserBean> {
        return if (phone == null) {
            LitePal.order("id desc").find(UserBean::class.java)
        } else {
            // The phone is wrapped in % wildcards, so any record whose phone contains it as a
            // substring matches.
            LitePal.where("phone like ?", "%$phone%")
                    .order("id desc").find(UserBean::class.java)
        }
    }

    // 添加用户信息
    fun addUserInfo(phone: String, userBean: UserBean): Boolean {
        // Updates the records matching this phone, or inserts a new one if none match.
        return userBean.saveOrUpdate("phone = ?", phone)
    }

    // 删除用户信息
    fun deleteUserInfo(phone: String) {
        LitePal.deleteAll(UserBean::class.java, "phone=?", phone)
    }

    // 清空用户信息
    fun clearAllUser() {
        LitePal.deleteAll(UserBean::class.java)
    }

}
