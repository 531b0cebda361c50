/*
 * Shared Serializable base; the fixed serialVersionUID covers this class only, not its subclasses.
 */
package com.melmenia.homestay.lykj_library.bean;

import java.io.Serializable;

public class BaseBean implements Serializable{
      private static final long serialVersionUID = -3155771804614284157L;
}
