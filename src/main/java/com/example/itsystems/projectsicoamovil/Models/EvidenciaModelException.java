/*
 * Unchecked exception; callers need not declare it, and it carries no message.
 */
package com.example.itsystems.projectsicoamovil.Models;

public class EvidenciaModelException extends RuntimeException {
}
