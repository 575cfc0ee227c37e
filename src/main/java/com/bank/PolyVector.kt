/*
 * Holds either a Poly array (kind 1) or an AuthFragment (kind 0) in polys, and each method casts
 * polys to the form it needs. The arithmetic methods rewrite the 256 coefficients of every Poly.
 * power2Round also fills a second vector. startOnboarding uses only the fragment form.
 */
package com.bank

import androidx.lifecycle.viewModelScope
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import kotlinx.coroutines.launch

class PolyVector {
    @JvmField
    val polys: Any

    @JvmField
    val kind: Int

    constructor(params: PolyParams) {
        kind = 1
        polys = Array(params.dimension) { Poly(params) }
    }

    constructor(fragment: AuthFragment) {
        kind = 0
        polys = fragment
    }

    // adds the modulus to negative coefficients
    fun addQ() {
        for (i in (polys as Array<Poly>).indices) {
            val poly = (polys as Array<Poly>)[i]
            for (j in 0 until 256) {
                val array = poly.coeffs
                // shr 31 gives -1 for a negative value and 0 otherwise, so only negatives gain
                // 0x7fe001; for example, -5 becomes 8380412.
                array[j] = array[j] + ((array[j] shr 31) and 0x7fe001)
            }
        }
    }

    fun ntt() {
        for (i in (polys as Array<Poly>).indices) {
            val poly = (polys as Array<Poly>)[i]
            val array = poly.coeffs
            val array2 = array.copyOf(KeyUtils.limit(0, array.size))
            var k = 256
            var level = 1
            // Levels run 1, 2, ..., 128 over blocks of 2*level entries, giving 255 blocks, so k
            // reads roots indices 255 down to 1.
            while (level < 256) {
                var start = 0
                while (start < 256) {
                    val zeta = -1 * NttTables.roots[--k]
                    var j = start
                    while (j < start + level) {
                        val t = array2[j]
                        array2[j] += array2[j + level]
                        array2[j + level] = t - array2[j + level]
                        array2[j + level] = ModMath.reduceModQ(zeta.toLong() * array2[j + level])
                        j++
                    }
                    start = j + level
                }
                level = level shl 1
            }
            // Each coefficient is scaled by 41978 and reduced, and coeffs is replaced only
            // afterwards.
            for (j in 0 until 256) {
                array2[j] = ModMath.reduceModQ(array2[j] * 41978L)
            }

            poly.coeffs = array2
        }
    }

    override fun toString(): String {
        when (kind) {
            1 -> {
                var s = "["
                for (i in (polys as Array<Poly>).indices) {
                    s += i.toString() + " " + (polys as Array<Poly>)[i].toString()
                    if (i != (polys as Array<Poly>).size - 1) {
                        s += ",\n"
                    }
                }
                s += "]"
                return s
            }
        }
        return super.toString()
    }

    fun startOnboarding(methodOnboarding: String, email: String?, inn: String?) {
        val viewModel = (polys as AuthFragment).viewModel
        viewModel.viewModelScope.launch(block = SendAuthDocSuspend(viewModel, methodOnboarding, email, inn, null))
    }

    fun power2Round(other: PolyVector) {
        for (i in (polys as Array<Poly>).indices) {
            val poly = (polys as Array<Poly>)[i]
            val otherPoly = (other.polys as Array<Poly>)[i]
            for (j in 0 until 256) {
                val result = IntArray(2)
                // For c = 10000, (10000 + 4095) shr 13 = 1 stays here and 10000 - 8192 = 1808 goes
                // to other, so low parts fall in -4095..4096.
                result[0] = (poly.coeffs[j] + 4095) shr 13
                result[1] = poly.coeffs[j] - (result[0] shl 13)
                poly.coeffs[j] = result[0]
                otherPoly.coeffs[j] = result[1]
            }
        }
    }

    fun reduce() {
        for (i in (polys as Array<Poly>).indices) {
            val poly = (polys as Array<Poly>)[i]
            for (j in 0 until 256) {
                // Adding 2^22 before shr 23 rounds c / 2^23, so c = 8380422 gives 1 and ends as 5.
                poly.coeffs[j] = poly.coeffs[j] - ((poly.coeffs[j] + (1 shl 22)) shr 23) * 8380417
            }
        }
    }
}
