package com.solnono.kre.mor.model;

/**
 * The login result. It is a UserSession (token and user_id), the register result, so both hand
 * over the token the same way; the separate name lets the login screen tell its own result apart.
 */
public class UserModel extends UserSession {
}
