package com.brisavik.sgay;

/**
 * Ids of the data-binding variables of this module, as DataBinderMapperImpl.InnerBrLookup names
 * them: 0 stands for all properties at once, 1 for the view model.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
