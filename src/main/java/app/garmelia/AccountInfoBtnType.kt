package app.garmelia

/**
 * The kind of account-info button a provider's flow shows.
 */
class AccountInfoBtnType
