/*
 * Numeric codes for payment types; codes are not in declaration order, and some numbers, such as
 * 4, have no constant.
 */
package com.raldador.lib.enums;

public enum GLibPayType {
	CM(1)			
	, CU(2)
	, CT(3)
	, MM(5)
	, MMW(6)
	,CTE(7)
	,QQ(8)
	, BDU(9)
	, ALIPAY(10)
	, WECHAT(11)
	, BDU_MOBADS(13)
	, UC(12)
	,OPPO(16)
	,A4399(17)
	, ANZHI(20)
	, XIAOMI(21)
	, UUMENG(22)
	, MIX(100)
	, NOTGLIB(14)
	;
	private int type = 1;
	private GLibPayType(int type){
		this.type = type;
	}
	/**
	 * Unmatched codes fall back to CM, so parse(4) returns CM.
	 */
	public static GLibPayType parse(int type){
		GLibPayType t1 = GLibPayType.CM;
		for(GLibPayType t:GLibPayType.values()){
			if(t.getType()==type){
				t1 = t;
				break;
			}
		}
		return t1;
	}
	public int getType(){
		return type;
	}
}
