package user

/**
 * The signed-in user as the shopping use cases need it: the id that the commerce API is called
 * with, or null when nobody is signed in.
 */
interface UserRepository {
    fun getUserId(): String?
}
