package com.talrinor.qiang.example;

import com.talrinor.qiang.service.QiangServices;

/**
 * Builds the services from qiang.properties and calls a few of them.
 */
public class Example {

	public static void main(String[] args) {
		QiangServices services = new QiangServices();
		System.out.println("database now: " + services.getDatabase().selectOne("select now() as now"));
		services.getRedis().set("example:greeting", "hello");
		System.out.println("redis example:greeting = " + services.getRedis().getKey("example:greeting"));
		System.exit(0);
	}
}
