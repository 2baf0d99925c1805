package dao

import user.UserInfo
import user.UserRepository

/** The app's user as the lists ask the API for it; a guest has an empty id. */
class UserDao(private val userRepository: UserRepository) {
    fun getUser(): UserInfo = UserInfo(userRepository.getUserId().orEmpty())
}
