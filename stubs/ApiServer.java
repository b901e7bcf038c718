// Stand-in for the app's API server, which can't be had here. Run from the project's root, it serves
// localhost:8080, where the app's host setting points.
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;

import com.sun.net.httpserver.HttpServer;

public class ApiServer {

	// fullName, rate, deadline, surplusAmount, leastaAmount, increasAmount, expireDate
	static final Map<String, Object[]> products = Map.of("1", new Object[] { "稳盈90天", 8.5, 90, 50000.0, 100.0, 100.0, "2027-03-16" },
			"2", new Object[] { "月月盈", 7.2, 30, 150.0, 100.0, 50.0, "2027-01-15" });
	static final double balance = 1200.5;
	static final String coupons = "{'amount':10},{'amount':20}", phone = "13800001234", card = "6222020200001234";

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			byte[] body = path.equals("/adver.png") ? Files.readAllBytes(Path.of("stubs/adver.png"))
					: answer(path, "" + exchange.getRequestURI().getQuery()).replace('\'', '"').getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	static String answer(String path, String query) {
		Object[] p = products.get(query.replace("pid=", ""));
		switch (path) {
		case "/product/detail":
			if (p == null)
				return "{'success':false,'errorCode':'1001'}";
			// What remains below twice the least amount can't be split, so it is sold whole, for a reward
			boolean roundOff = (double) p[3] < 2 * (double) p[4];
			return String.format("{'success':true,'map':{'info':{'fullName':'%s','rate':%s,'deadline':%s,'surplusAmount':%s,"
					+ "'leastaAmount':%s,'increasAmount':%s,'expireDate':'%s'}", p)
					+ String.format(",'balance':%s,'isRoundOff':%s,'roundOffMoney':'%.2f','couponList':[%s]}}", balance,
							roundOff, roundOff ? (double) p[3] / 100 : 0.0, coupons);
		case "/memberSetting/bankInfo":
			return "{'success':true,'map':{'bankId':'ICBC','bankName':'工商银行','bankNum':'" + card.substring(12)
					+ "','singleQuotaJYT':50000,'dayQuotaJYT':200000}}";
		case "/sms/send":
			System.out.printf("SMS code for %s: %06d%n", phone, new Random().nextInt(1000000));
			return "{'success':true}";
		}
		return "";
	}
}
