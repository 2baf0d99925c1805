package kr.co.dralero.valrazo.presentation.util.retrofit

/**
 * A Retrofit service of the app's REST API that ValraZo is given (see ValraZoFieldSetters); no code
 * calls an endpoint through it, so it declares none.
 */
interface RetrofitInterface
