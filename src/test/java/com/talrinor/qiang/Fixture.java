package com.talrinor.qiang;

import com.talrinor.qiang.service.QiangServices;

import java.util.UUID;

/** The services every test shares, wired from qiang.properties. */
public abstract class Fixture {

	protected static final QiangServices services = new QiangServices(QiangServices.settings());

	/** A fresh id, so tests never see each other's rows. */
	protected static String uid() {
		return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
	}
}
