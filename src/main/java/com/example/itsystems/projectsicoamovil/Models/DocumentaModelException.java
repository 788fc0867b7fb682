/*
 * Unchecked exception that adds no fields, messages or constructors.
 */
package com.example.itsystems.projectsicoamovil.Models;

public class DocumentaModelException extends RuntimeException {
}
