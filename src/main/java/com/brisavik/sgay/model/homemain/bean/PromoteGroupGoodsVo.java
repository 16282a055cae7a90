package com.brisavik.sgay.model.homemain.bean;

import com.brisavik.sgay.model.shopstore.bean.GroupGoodsEntity;

/**
 * A group-buy goods shown on the home page. The same entity as the mall's GroupGoodsEntity, under
 * the name the home info answer uses.
 */
public class PromoteGroupGoodsVo extends GroupGoodsEntity {
}
