package model

/** One item of the beauty-content (ValraZo Plus) lists. */
class HwaHaePlusItem
