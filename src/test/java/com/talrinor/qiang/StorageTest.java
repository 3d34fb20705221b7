/*
 * Checks the raw storage layer: DatabaseApi runs SQL strings and returns rows as column-name maps,
 * and RedisUtilApi reads and deletes string and byte-array keys. Ids come from uid so rows and
 * keys from other runs do not collide.
 */
package com.talrinor.qiang;

import com.talrinor.qiang.api.DatabaseApi;
import com.talrinor.qiang.api.RedisUtilApi;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;

public class StorageTest extends Fixture {

	@Test
	public void databaseRunsTheGivenSqlAndReturnsRowsAsMaps() {
		DatabaseApi db = services.database;
		String id = uid();
		// The SQL is passed as one string with the id already in it, and insert and update return
		// affected row counts.
		assertEquals(1, db.insert("insert into t_condition_local (id, condition_key, name) values ('" + id + "', 'ALL', 'a')"));
		assertEquals(1, db.insert("insert into t_condition_local (id, condition_key, name) values ('" + id + "2', 'ALL', 'b')"));
		assertEquals(1, db.update("update t_condition_local set name = 'c' where id = '" + id + "'"));
		Map<String, Object> row = db.selectOne("select name from t_condition_local where id = '" + id + "'");
		assertEquals("c", row.get("name"));
		// The like prefix matches both rows. They are ordered by id, so the one with the "2"
		// suffix comes second.
		List<Map<String, Object>> rows = db.selectMany("select id from t_condition_local where id like '" + id + "%' order by id");
		assertEquals(2, rows.size());
		assertEquals(id + "2", rows.get(1).get("id"));
		// A query with no matching row returns null rather than an empty map.
		assertNull(db.selectOne("select name from t_condition_local where id = 'none'"));
	}

	@Test
	public void redisReadsAndDeletesStringAndByteKeys() {
		RedisUtilApi redis = services.redis;
		String key = "test:" + uid();
		services.redis.set(key, "v");
		assertEquals("v", redis.getKey(key));
		byte[] bytes = (key + "b").getBytes(StandardCharsets.UTF_8);
		services.redis.set(bytes, new byte[] {1, 2});
		assertArrayEquals(new byte[] {1, 2}, redis.getKey(bytes));
		assertEquals(1, redis.delKey(key));
		// The byte key is the UTF-8 form of key + "b", so deleting by that string removes it.
		assertEquals(1, redis.delKey(key + "b"));
		assertNull(redis.getKey(key));
		assertNull(redis.getKey(bytes));
		// Deleting a key that no longer exists reports 0.
		assertEquals(0, redis.delKey(key));
	}
}
