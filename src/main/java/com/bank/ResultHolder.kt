/*
 * Mutable pair of a status, starting at SUCCESS, and an integer starting at zero.
 */
package com.bank

class ResultHolder {

    var status: ResultStatus = ResultStatus.SUCCESS
    var value: Int = 0
}
