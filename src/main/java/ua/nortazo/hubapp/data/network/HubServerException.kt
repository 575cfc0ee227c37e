package ua.nortazo.hubapp.data.network

/** Збій на боці сервера (напр. HTTP 5xx). */
class HubServerException(message: String? = null) : Exception(message)
