/*
 * Read-only record of eight fields with no constructor or setters, so its values arrive only by
 * reflection; @Keep stops code shrinking from renaming or removing the fields. Every field is
 * boxed or a String, so any getter may return null.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

/**
 * One previously issued RECO (recosEmitidosPrevios).
 */
@Keep
public class CatalogEntry {
    private Integer id;
    private String name;
    private Integer typeId;
    private String code;
    private String value;
    private String description;
    private String status;
    private String extra;

    public Integer getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public Integer getTypeId() {
        return this.typeId;
    }

    public String getCode() {
        return this.code;
    }

    public String getValue() {
        return this.value;
    }

    public String getDescription() {
        return this.description;
    }

    public String getStatus() {
        return this.status;
    }

    public String getExtra() {
        return this.extra;
    }

}
