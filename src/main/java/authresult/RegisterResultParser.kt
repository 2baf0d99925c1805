package authresult

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** The account that already holds a verified identity, as the verification page reports it. */
data class RegisterResult(val email: String, val registerType: String, val detail: String)

/** Reads a duplicate verification's data: `{"email", "register_type", "detail"}`; null when the e-mail or type is missing. */
object RegisterResultParser {
    fun parse(result: String): RegisterResult? {
        val json = runCatching { JsonParser.parseString(result) as? JsonObject }.getOrNull() ?: return null
        val email = json.get("email")?.takeUnless { it.isJsonNull }?.asString ?: return null
        val registerType = json.get("register_type")?.takeUnless { it.isJsonNull }?.asString ?: return null
        val detail = json.get("detail")?.takeUnless { it.isJsonNull }?.asString ?: ""
        return RegisterResult(email, registerType, detail)
    }
}
