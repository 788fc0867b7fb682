/*
 * Generic holder whose only field is filled by reflection; getData returns null when the field was
 * absent.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

/**
 * The server's wrapper around the data of a post (checkEvidencias, bico).
 */
@Keep
public class Response<T> {
    private T Data;

    public T getData() {
        return this.Data;
    }

}
