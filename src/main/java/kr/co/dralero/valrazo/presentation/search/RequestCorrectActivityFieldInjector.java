/*
 * Static setters for a RequestCorrectActivity: injectUtilHelper stores an ApplicationUtil into
 * applicationUtil, and injectUserRepository stores a UserRepositoryImpl into userRepository, with
 * no checks.
 */
package kr.co.dralero.valrazo.presentation.search;

import kr.co.dralero.valrazo.data.user.UserRepositoryImpl;
import kr.co.dralero.valrazo.presentation.util.ApplicationUtil;

public abstract class RequestCorrectActivityFieldInjector {
    public static void injectUtilHelper(RequestCorrectActivity object,
            ApplicationUtil applicationUtil) {
        object.applicationUtil = applicationUtil;
    }

    public static void injectUserRepository(RequestCorrectActivity object,
            UserRepositoryImpl userRepository) {
        object.userRepository = userRepository;
    }
}
