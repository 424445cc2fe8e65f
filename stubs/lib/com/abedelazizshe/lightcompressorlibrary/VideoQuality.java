/*
 * Stand-in for LightCompressor's VideoQuality (com.abedelazizshe.lightcompressorlibrary), which no
 * registry here serves: the quality AddPostActivity asks for (LOW). The stand-in VideoCompressor
 * does not re-encode, so the value changes nothing.
 */
package com.abedelazizshe.lightcompressorlibrary;

/**
 * Only LOW exists here; LightCompressor's enum has more levels.
 */
public enum VideoQuality {
    LOW
}
