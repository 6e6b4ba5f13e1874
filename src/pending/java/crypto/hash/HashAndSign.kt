/*
 * Pairs a hash algorithm with a signature algorithm and an optional identifier object. It derives
 * a combined name and defines equality over all three fields.
 */
package crypto.hash

import app.net.io.AppComponent

class HashAndSign(
    val hash: HashAlgorithm,
    val sign: SignAlgorithm,
    val oid: AppComponent?
) {
    /**
     * For example, names "SHA256" and "RSA" give "SHA256withRSA". The name plays no part in
     * equality.
     */
    val name: String = "${hash.name}with${sign.name}"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is HashAndSign) return false

        if (hash != other.hash) return false
        if (sign != other.sign) return false
        if (oid != other.oid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hash.hashCode()
        result = 31 * result + sign.hashCode()
        // A null oid, or one whose identifier is null, adds 0 here.
        result = 31 * result + (oid?.identifier?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HashAndSign(hash=$hash, sign=$sign, oid=$oid)"
    }
}
