/*
 * Event carrying an enabled flag together with a UserModel.
 */
package com.solnono.kre.mor.event;

import com.solnono.kre.mor.model.UserModel;

public class UserEvent {
    public boolean enabled;
    public UserModel user;

    public UserEvent(boolean enabled,UserModel user) {
        this.enabled = enabled;
        this.user=user;
    }
}
