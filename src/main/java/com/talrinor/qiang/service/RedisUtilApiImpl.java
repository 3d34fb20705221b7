/*
 * Thin wrapper over a pooled Jedis client that the services use for cache entries, counters and
 * expiring flags. Each read and write comes in a string-key and a binary-key variant.
 */
package com.talrinor.qiang.service;

import com.talrinor.qiang.api.RedisUtilApi;
import redis.clients.jedis.JedisPooled;
import redis.clients.jedis.params.SetParams;

public class RedisUtilApiImpl implements RedisUtilApi {

	private final JedisPooled jedis;

	public RedisUtilApiImpl(String host, int port) {
		this.jedis = new JedisPooled(host, port);
	}

	public long delKey(String rId) {
		return jedis.del(rId);
	}

	public String getKey(String key) {
		return jedis.get(key);
	}

	public byte[] getKey(byte[] key) {
		return jedis.get(key);
	}

	public void set(String key, String value) {
		jedis.set(key, value);
	}

	public void set(byte[] key, byte[] value) {
		jedis.set(key, value);
	}

	public boolean set(String key, String value, long seconds) {
		// Sets the key only if it is absent (NX), with an expiry in seconds. Redis answers OK on
		// success and Jedis returns null otherwise, so false means the key already existed.
		return "OK".equals(jedis.set(key, value, SetParams.setParams().nx().ex(seconds)));
	}

	public long incr(String key) {
		// A missing key counts as 0, so a first incr returns 1 and a first decr returns -1.
		return jedis.incr(key);
	}

	public long decr(String key) {
		return jedis.decr(key);
	}
}
