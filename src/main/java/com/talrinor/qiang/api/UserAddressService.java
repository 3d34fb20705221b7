package com.talrinor.qiang.api;

import com.talrinor.qiang.model.UserAddress;

import java.util.List;

/**
 * Address ids are Strings. addAddresAndUpdateOrder and updateAddressAndOrder each change both an
 * address and an order in one call. The two-argument getAddress checks that the address belongs to
 * the customer. The one-argument form does not take a customer at all.
 */
public interface UserAddressService {

	/**
	 * 通过CustomerId获取到地址（默认地址排在最前面）
	 * @param customerId
	 * @return
	 */
	List<UserAddress> getAddresses(String customerId);

	/**
	 * 获取地址数目
	 * @param customerId
	 * @return
	 */
	int getAddressCount(String customerId);

	/**
	 * 新增地址
	 * @param userAddress
	 * @return
	 */
	boolean addAddress(UserAddress userAddress);

	/**
	 * 更新地址信息
	 * @param userAddress
	 * @return
	 */
	boolean updateAddress(UserAddress userAddress);

	/**
	 * 设置默认地址（传入addressId）
	 * @param customerId
	 * @param addressId
	 * @return
	 */
	boolean setDefaultAddress(String customerId, String addressId);

	/**
	 * 通过customerId找到用户默认地址
	 * @param customerId
	 * @return
	 */
	UserAddress getDefaultAddr(String customerId);

	/**
	 * 通过用户传入的address更新订单地址信息（并且更新order）
	 * @param userAddress
	 * @param customerId
	 * @param orderNo
	 * @return
	 */
	boolean addAddresAndUpdateOrder(UserAddress userAddress, String customerId, String orderNo);

	/**
	 * 修改用户地址并且修改订单地址
	 * @param userAddress	id,addr,receiver_name,mobile_no
	 * @param mAddrNo
	 * @param orderNo
	 * @return
	 */
	boolean updateAddressAndOrder(UserAddress userAddress, String mAddrNo, String orderNo);

	/**
	 * 根据addressId获取到UserAddress
	 * @param userAddrId
	 * @return
	 */
	UserAddress getAddress(String userAddrId);
	
	/**
	 * 根据id,customerId查用户地址
	 * @param userAddrId
	 * @param customerId
	 * @return
	 */
	UserAddress getAddress(String userAddrId, String customerId);


}
