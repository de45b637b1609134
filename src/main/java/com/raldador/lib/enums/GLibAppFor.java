/*
 * Maps a numeric distribution-channel id to a channel constant and the payment type that channel
 * uses; many channels share MIX.
 */
package com.raldador.lib.enums;

public enum GLibAppFor {
	CHINAMOBILE(1,GLibPayType.CM),
	CHINAUNICOM(2,GLibPayType.CU), 
	CHINATELECOM(3,GLibPayType.CT), 
	TENCENT(4,GLibPayType.QQ), 
	CHINAMOBILEMM(5,GLibPayType.MM),
	SINA(6,GLibPayType.MIX),
	THREESIXZERO(7,GLibPayType.MIX),
	HUAWEI(8,GLibPayType.MIX),
	CHINATELECOM_SNS(9,GLibPayType.CT),
	HUIZHIGAME(10,GLibPayType.MIX),
	OP(11,GLibPayType.MIX),
	DKOO(12,GLibPayType.MIX),
	CHINAMOBILEMMW(13,GLibPayType.MMW),
	CTESTORE(14,GLibPayType.CTE),
	BDUSTORE(15,GLibPayType.BDU),
	BDU_MIX(16,GLibPayType.MIX),
	QIHOO(17,GLibPayType.MIX),
	UC(18,GLibPayType.UC),
	KUGOU(19,GLibPayType.MIX),
	PP(20,GLibPayType.MIX),
	BDU_MOBADS(21,GLibPayType.MIX),
	BDUSTORE_MOBADS(22,GLibPayType.BDU_MOBADS),
	OPPO(23,GLibPayType.OPPO),
	A4399(24,GLibPayType.A4399),
	ANZHI(25,GLibPayType.ANZHI),
	XIAOMI(26,GLibPayType.XIAOMI),
	JINLI(27,GLibPayType.MIX),
	UUMENG(28,GLibPayType.UUMENG),
	OTHER(999,GLibPayType.MIX),
	;
	private final static int OTHERCHANNELID = 999;
	/**
	 * The default is replaced by the constructor for every constant, and each constant's id is
	 * distinct.
	 */
	private int channelId = OTHERCHANNELID;
	private GLibPayType a5PayType;
	private GLibAppFor(int channelId,GLibPayType a5PayType){
		this.channelId = channelId;
		this.a5PayType = a5PayType;
	}
	/**
	 * Linear scan over values(); an id with no match falls back to OTHER. For example, parse(27)
	 * gives JINLI with pay type MIX, while parse(50) gives OTHER.
	 */
	public static GLibAppFor parse(int channelId){
		GLibAppFor appFor = GLibAppFor.OTHER;
		for(GLibAppFor t:GLibAppFor.values()){
			if(t.getChannelId()==channelId){
				appFor = t;
				break;
			}
		}
		return appFor;
	}
	public int getChannelId() {
		return channelId;
	}
	public GLibPayType getPayType() {
		return a5PayType;
	}
	
}
