/*
 * Holds one receipt's stored values as a single object built by a 32-argument constructor; only
 * four of them can be read back and three changed. The setters touch GpsBico, Bico and
 * FolioCincho, so those are the only values that can differ from what was passed in.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

/**
 * The receipt as the print screen holds it: the stored row plus the names shown for its ids.
 */
@Keep
public class ReciboModel {
    /**
     * Every field is boxed, so a missing column or id can be carried as null rather than zero.
     */
    private Integer IdRecibo;
    private Integer IdTipo;
    private String Bico;
    private String Sagarpa;
    private String FechaLlegada;
    private String HoraLlegada;
    private String GpsLlegada;
    private String Placas;
    private String FechaSalida;
    private String HoraSalida;
    private String GpsBico;
    private String TipoBico;
    private String Huerta;
    private String Municipio;
    private String Empaque;
    private String Pfa;
    private String FolioCincho;
    private Integer IdHuerta;
    private Integer IdMunicipio;
    private Integer IdEmpaque;
    private Integer IdCosechadora;
    private Integer IdTipoFruta;
    private Integer IdIngeniero;
    private Integer Cajas1;
    private Integer Cajas2;
    /**
     * IdTipo2 and IdRecibo2 are stored apart from IdTipo and IdRecibo; none of them is
     * cross-checked, and no getter exposes the second pair.
     */
    private Integer IdTipo2;
    private Integer IdBico;
    private Integer IdPfa;
    private Integer IdRecibo2;
    private Double Peso1;
    private Double Peso2;
    private Double PesoAproximado;

    /**
     * Arguments are positional: two Integers, fifteen Strings, twelve Integers and three Doubles,
     * so swapping two neighbours of the same type compiles and stores them in the wrong fields.
     */
    public ReciboModel(Integer IdRecibo, Integer IdTipo, String Bico, String Sagarpa, String FechaLlegada, String HoraLlegada, String GpsLlegada, String Placas, String FechaSalida, String HoraSalida, String GpsBico, String TipoBico, String Huerta, String Municipio, String Empaque, String Pfa, String FolioCincho, Integer IdHuerta, Integer IdMunicipio, Integer IdEmpaque, Integer IdCosechadora, Integer IdTipoFruta, Integer IdIngeniero, Integer Cajas1, Integer Cajas2, Integer IdTipo2, Integer IdBico, Integer IdPfa, Integer IdRecibo2, Double Peso1, Double Peso2, Double PesoAproximado) {
        this.IdRecibo = IdRecibo;
        this.IdTipo = IdTipo;
        this.Bico = Bico;
        this.Sagarpa = Sagarpa;
        this.FechaLlegada = FechaLlegada;
        this.HoraLlegada = HoraLlegada;
        this.GpsLlegada = GpsLlegada;
        this.Placas = Placas;
        this.FechaSalida = FechaSalida;
        this.HoraSalida = HoraSalida;
        this.GpsBico = GpsBico;
        this.TipoBico = TipoBico;
        this.Huerta = Huerta;
        this.Municipio = Municipio;
        this.Empaque = Empaque;
        this.Pfa = Pfa;
        this.FolioCincho = FolioCincho;
        this.IdHuerta = IdHuerta;
        this.IdMunicipio = IdMunicipio;
        this.IdEmpaque = IdEmpaque;
        this.IdCosechadora = IdCosechadora;
        this.IdTipoFruta = IdTipoFruta;
        this.IdIngeniero = IdIngeniero;
        this.Cajas1 = Cajas1;
        this.Cajas2 = Cajas2;
        this.IdTipo2 = IdTipo2;
        this.IdBico = IdBico;
        this.IdPfa = IdPfa;
        this.IdRecibo2 = IdRecibo2;
        this.Peso1 = Peso1;
        this.Peso2 = Peso2;
        this.PesoAproximado = PesoAproximado;
    }

    /**
     * The setters replace the field without any check, so a null passed in is what getGpsBico,
     * getBico or getFolioCincho then return.
     */
    public void setGpsBico(String GpsBico) {
        this.GpsBico = GpsBico;
    }

    public void setBico(String Bico) {
        this.Bico = Bico;
    }

    public void setFolioCincho(String FolioCincho) {
        this.FolioCincho = FolioCincho;
    }

    /**
     * Returns the stored Integer; unboxing it to int throws NullPointerException when the
     * constructor was given null.
     */
    public Integer getIdRecibo() {
        return IdRecibo;
    }

    public String getBico() {
        return Bico;
    }

    public String getFolioCincho() {
        return FolioCincho;
    }

    public String getGpsBico() {
        return GpsBico;
    }
}
