/*
 * Service list item for a package of services. The constructor captures naCode, price and capacity
 * from the service entry for the view holder. bind clears serviceList, then for each listed
 * service registers an item in serviceMap keyed by its code before copying the list itself. equals
 * and hashCode depend only on serviceMap and serviceList, so two items built from different
 * entries but bound to the same list compare equal.
 */
package app.service;

import android.content.Context;
import android.view.ViewGroup;

import app.coloring.DorleTixViewHolder;
import app.safecall.vo.CallBlockHistoryVo;
import app.safecall.vo.AutoConnectionItem;
import app.safecall.vo.ColoringItem;
import app.safecall.vo.CallForwardItem;
import app.safecall.vo.AlveNixItem;
import app.safecall.vo.SolritoItem;
import app.safecall.vo.CallListItem;
import app.safecall.vo.SafeCallCountVo;
import app.safecall.vo.TarsUnreadItem;
import app.safecall.vo.ServiceItem;
import apicall.AccessTokenErrorListener;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.model.remote.dto.VasPassInfoDto;
import com.evdeto.vas.model.remote.dto.dorletix.DorleTixServiceDto;
import com.evdeto.vas.model.remote.dto.dorletix.DorleTixServiceListDto;
import com.evdeto.vas.ui.main.MyListFragment.NavigationListener;
import com.evdeto.vas.ui.widget.PackageServiceItemView2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DorleTixItem extends ServiceBase<DorleTixServiceListDto> {
	/**
	 * Kept so the items that take a Context can be created when their code is registered.
	 */
	private Context context;
	private final int capacity;
	private final String naCode2;
	private final int price2;
	/**
	 * Keyed by service code; bind never clears it, so codes from earlier responses stay
	 * registered.
	 */
	public final Map<String, ServiceItem> serviceMap = new HashMap<>();
	/**
	 * Replaced on each bind; empty when the response lacks a list.
	 */
	public final List<DorleTixServiceDto> serviceList = new ArrayList<>();

	public DorleTixItem(Context context, final ServiceDto dto) {
		super(dto);
		this.context = context;
		naCode2 = dto.naCode;
		VasPassInfoDto vaspassInfo = dto.vaspassInfo;
		// Price and capacity are read only when pass info exists; otherwise both stay 0, so a dto
		// with price 3300 but no vaspassInfo gives price2 0.
		if (vaspassInfo != null) {
			price2 = dto.price;
			capacity = vaspassInfo.capacity;
		} else {
			price2 = 0;
			capacity = 0;
		}
	}

	// Adds the item for a known service code; codes without data get a no-op item
	private void registerService(String svcCode) {
		// Each known code maps to its own item type; a repeated code replaces the earlier item
		// under that key with a fresh instance.
		switch (svcCode) {
			case "NA00000273":
				serviceMap.put("NA00000273", new CallBlockHistoryVo(context));
				break;
			case "NA00000278":
				serviceMap.put("NA00000278", new AutoConnectionItem());
				break;
			case "NA00000282":
				serviceMap.put("NA00000282", new ColoringItem());
				break;
			case "NA00001350":
				serviceMap.put("NA00001350", new CallForwardItem());
				break;
			case "NA00001509":
				serviceMap.put("NA00001509", new AlveNixItem());
				break;
			case "NA00003708":
				serviceMap.put("NA00003708", new ServiceItem() {
					@Override
					public void bindView(PackageServiceItemView2 v) {
					}

					@Override
					public void loadData(AccessTokenErrorListener listener, Runnable onCallEnd) {
					}
				});
				break;
			case "NA00004195":
				serviceMap.put("NA00004195", new SolritoItem());
				break;
			case "NA00004343":
				serviceMap.put("NA00004343", new CallListItem(context));
				break;
			case "NA00004687":
				serviceMap.put("NA00004687", new ServiceItem() {
					@Override
					public void bindView(PackageServiceItemView2 v) {

					}

					@Override
					public void loadData(AccessTokenErrorListener listener, Runnable onCallEnd) {

					}
				});
				break;
			case "NA00004689":
				serviceMap.put("NA00004689", new SafeCallCountVo(context));
				break;
			case "NA00005172":
				serviceMap.put("NA00005172", new TarsUnreadItem(context));
				break;
			case "NA00007740":
				serviceMap.put("NA00007740", new ServiceItem() {
					@Override
					public void bindView(PackageServiceItemView2 v) {

					}

					@Override
					public void loadData(AccessTokenErrorListener listener, Runnable onCallEnd) {

					}
				});
				break;
			default:
				break;
		}
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (null == other || DorleTixItem.class != other.getClass()) return false;

		DorleTixItem that = (DorleTixItem) other;

		// The naCode, price, capacity and context fields are not compared, and super.equals is not
		// called.
		if (serviceMap != null ? !serviceMap.equals(that.serviceMap) : that.serviceMap != null)
			return false;
		if (serviceList != null ? !serviceList.equals(that.serviceList) : that.serviceList != null)
			return false;

		return true;
	}

	@Override
	public void bind(CommonResultDto<DorleTixServiceListDto> dto) {
		// Cleared before the checks so a response without a list leaves it empty rather than
		// stale.
		serviceList.clear();
		if (dto == null || dto.data == null || dto.data.serviceList == null) {
			return;
		}

		// Items are registered before the list is copied, so after bind each listed known code has
		// a map entry.
		for (DorleTixServiceDto service : dto.data.serviceList) {
			registerService(service.svcCd);
		}

		serviceList.addAll(dto.data.serviceList);
	}

	@Override
	public int hashCode() {
		// Built from the same two collections equals compares.
		int result = serviceMap != null ? serviceMap.hashCode() : 0;
		result = 31 * result + (serviceList != null ? serviceList.hashCode() : 0);
		return result;
	}

	@Override
	public DorleTixViewHolder createViewHolder(Context context, ViewGroup parent, NavigationListener navigationListener) {
		// Passes the values captured at construction, not anything set by bind.
		return new DorleTixViewHolder(context, parent, naCode2, price2, capacity, navigationListener);
	}
}
