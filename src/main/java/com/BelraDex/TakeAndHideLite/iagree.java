package com.BelraDex.TakeAndHideLite;

/** Module that nothing starts in this build; the other modules only declare fields of this type. */
public class iagree {}
