/*
 * Holds one int id, set once in the constructor and never changed, so the receiver reads exactly
 * the sender's value.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * The receipt that the evidence screen is opened for, handed over as a serializable extra.
 */
@Keep
public class Item implements Serializable {
    private int Id;

    public Item(int Id) {
        this.Id = Id;
    }

    public int getId() {
        return this.Id;
    }
}
