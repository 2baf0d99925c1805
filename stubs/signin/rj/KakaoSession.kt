/*
 * Stand-in for the Kakao SDK's sign-in session (the SDK is not served): it holds no session, as
 * nobody signs in through Kakao here.
 */
package rj

class KakaoSession
