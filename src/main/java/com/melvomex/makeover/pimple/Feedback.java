package com.melvomex.makeover.pimple;

import com.ralmero.dynamicads.GSSFeedback;

/** The game's name for the ads library's feedback screen. */
public class Feedback extends GSSFeedback {
}
