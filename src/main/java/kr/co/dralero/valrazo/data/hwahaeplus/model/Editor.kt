package kr.co.dralero.valrazo.data.hwahaeplus.model

/**
 * Model of the app's REST API (see app.api.ApiService).
 */
class Editor
