/*
 * A read-only user detail record. It has the same profile fields as UserModel but no token, so it
 * describes a user without carrying a session.
 */
package com.dorromex.mfts.model.user;

/**
 * 用户详情
 */
public class UserInfoDetailModel {

    private String user_id;
    private String user_name;
    private String company_name;
    private String phone;
    private String profile_photos;//头像地址

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfile_photos() {
        return profile_photos;
    }
}
