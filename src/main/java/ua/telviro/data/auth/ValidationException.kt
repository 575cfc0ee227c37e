/*
 * Exception that names which form field failed validation, as a nullable FieldType, alongside its
 * message; toString prints both.
 */
package ua.telviro.data.auth

class ValidationException : Exception {
    val fieldType: AuthValidator.FieldType?
    override val message: String?

    constructor(fieldType: AuthValidator.FieldType?, message: String?) : super(message) {
        this.fieldType = fieldType
        this.message = message
    }

    /**
     * Same as above, but also keeps the underlying cause for chained stack traces.
     */
    constructor(cause: Throwable?, fieldType: AuthValidator.FieldType?, message: String?) : super(message, cause) {
        this.fieldType = fieldType
        this.message = message
    }

    override fun toString(): String {
        return "ValidationException{" +
                "fieldType=" + fieldType +
                ", message='" + message + '\''.toString() +
                '}'.toString()
    }
}
