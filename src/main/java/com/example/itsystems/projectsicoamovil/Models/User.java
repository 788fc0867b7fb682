/*
 * Read-only fields filled only by reflection; Id is an Integer, so a missing value comes back as
 * null, and unboxing that for the above-zero test throws NullPointerException.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

/**
 * The user that iniciarSesion returns. An Id above zero means the login was accepted.
 */
@Keep
public class User {
    private Integer Id;
    private String Nombre;
    private Integer IdMunicipio;
    private String Usuario;
    private String Password;

    public Integer GetId() {
        return Id;
    }

    public String GetNombre() {
        return Nombre;
    }

    public Integer GetIdMunicipio() {
        return IdMunicipio;
    }

    public String GetUsuario() {
        return Usuario;
    }

    public String GetPassword() {
        return Password;
    }

}
