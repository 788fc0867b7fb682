/*
 * Stores four values fixed at construction and offers no getters, so the fields are only read by
 * reflection, such as when the object is serialized as the request body.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

/**
 * The body of iniciarSesion: credentials, device token and the selected municipio id.
 */
@Keep
public class UserRequest {
    private String usuario;
    private String password;
    private String token;
    private Integer id;

    public UserRequest(String usuario, String password, String token, Integer id) {
        this.usuario = usuario;
        this.password = password;
        this.token = token;
        this.id = id;
    }

}
