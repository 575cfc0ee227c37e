/*
 * Class holding a CoroutinesRestApi instance passed through its constructor.
 */
package ua.telviro.utils

import ua.telviro.data.rest.CoroutinesRestApi

class PhoneConfirmUtils(
        private val coroutinesRestApi: CoroutinesRestApi
)
