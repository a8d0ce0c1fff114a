package com.altarix.android.member;

/**
 * Bus event carrying what a social sign-in already knows about the member, for the social sign-up
 * form. MemberStore keeps the last one so the form can read it back on submit.
 */
public class MemberListener {
    public final String token;
    public final String firstName;
    public final String lastName;
    public final String email;
    public final boolean googleLogin;

    public MemberListener(String token, String firstName, String lastName, String email, boolean googleLogin) {
        this.token = token;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.googleLogin = googleLogin;
    }
}
