package uni.UNI3944F66

import io.dcloud.uniapp.extapi.connectSocket
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.clearInterval
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setInterval
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniWebsocket.CloseSocketOptions
import uts.sdk.modules.DCloudUniWebsocket.ConnectSocketFail
import uts.sdk.modules.DCloudUniWebsocket.ConnectSocketOptions
import uts.sdk.modules.DCloudUniWebsocket.OnSocketMessageCallbackResult
import uts.sdk.modules.DCloudUniWebsocket.OnSocketOpenCallbackResult

/** 轮询承载的增量分页容量。 */
private val TRACKING_PAGE_SIZE: Number = 200;

/** 单次加载最多拉取的分页数，超过后报错终止。 */
private val MAX_TRACKING_PAGES: Number = 128;

/** HTTP 轮询兜底周期。 */
val POLLING_INTERVAL_MS: Number = 15_000;

/** 实时链路断开后的重连延迟。 */
val RECONNECT_DELAY_MS: Number = 5_000;

/** 单次 WebSocket 握手必须在该时限内打开。 */
val CONNECT_TIMEOUT_MS: Number = 10_000;

/**
 * 增量拼接位置轨迹分页的实际实现。
 */
fun loadTrackingPage(
  shipmentPublicId: String,
  requestedAfterRevision: Number,
  cursor: Number,
  accumulated: UTSArray<LocationPoint>,
  pageNumber: Number
): UTSPromise<Tracking> {
  // The cursor rises page by page, but the URL is built from it while requestedAfterRevision stays
  // fixed so the final result reports the range the caller asked for.
  val path =
    "/api/v1/customer/shipments/${encodeURIComponent(shipmentPublicId)}/tracking?afterRevision=${cursor.toString(10)}&limit=${TRACKING_PAGE_SIZE.toString(10)}";
  return getJson(path).then(fun(response: JsonHttpResponse): UTSPromise<Tracking> {
    val chunk = decodeTracking(response);
    // nextRevision follows the highest revision seen, even from points that were not added, so a
    // full page of old points still moves the cursor.
    var nextRevision = cursor;
    var index: Number = 0;
    while (index < chunk.points.length) {
      val point = chunk.points[index];
      // 只接受当前游标之后的新增点。
      if (point.revision > cursor) {
        // The same accumulated array is passed down every recursive call and is returned as the
        // final points list.
        accumulated.push(point);
      }
      if (point.revision > nextRevision) {
        nextRevision = point.revision;
      }
      index++;
    }
    // A short page, including an empty one, is the only normal exit. A page of exactly 200 points
    // triggers one more request, which may come back empty.
    if (chunk.points.length < TRACKING_PAGE_SIZE) {
      chunk.points = accumulated;
      chunk.afterRevision = requestedAfterRevision;
      return UTSPromise.resolve(chunk);
    }
    // 满页时游标必须严格前进；否则报错终止循环。
    if (nextRevision <= cursor) {
      throw UTSError("轨迹分页游标未前进");
    }
    // Pages are numbered from 0, so at most 128 pages (128 × 200 = 25,600 points) are fetched
    // before this error.
    if (pageNumber + 1 >= MAX_TRACKING_PAGES) {
      throw UTSError("轨迹分页超过安全上限");
    }
    return loadTrackingPage(shipmentPublicId, requestedAfterRevision, nextRevision, accumulated, pageNumber + 1);
  });
};

/**
 * 打开订单级实时轨迹连接，并在实时不可用时按节奏刷新运单游标。
 */
fun connectOrderTracking(
  orderPublicId: String,
  refresh: (shipmentPublicId: String, minimumTrackingRevision: Number) -> Unit,
  modeChanged: (mode: String) -> Unit
): TrackingConnection {
  var closed = false;
  var pollingTimer: Number = 0;
  var reconnectTimer: Number = 0;
  // Every open attempt and close() bumps the generation. A callback acts only if its captured
  // generation still matches the current one.
  var connectionGeneration: Number = 0;
  var socketCloser: (() -> Unit)? = null;
  val expectedWebSocketPath =
    "/api/v1/customer/orders/${encodeURIComponent(orderPublicId)}/tracking/ws";

  // 停止保守轮询，保证双通道模式下客户端同一时刻只使用一条获取路径。
  val stopPolling = fun() {
    val timer = pollingTimer;
    if (numberEquals(timer, 0)) {
      return;
    }
    clearInterval(pollingTimer);
    pollingTimer = 0;
  };

  // 清除延后重连，使手动关闭或实时恢复后不会补触发已经过期的握手。
  val stopReconnect = fun() {
    val timer = reconnectTimer;
    if (numberEquals(timer, 0)) {
      return;
    }
    clearTimeout(reconnectTimer);
    reconnectTimer = 0;
  };

  // HTTP 兜底是保守的固定节奏。
  val startPolling = fun() {
    if (closed || !numberEquals(pollingTimer, 0)) {
      return;
    }
    modeChanged("POLLING");
    refresh("", 0);
    // startPolling refreshes once right away and then every 15,000 ms. The timer value doubles as
    // the "polling active" flag.
    pollingTimer = setInterval(fun() {
      refresh("", 0);
    }, POLLING_INTERVAL_MS);
  };

  // This placeholder lets scheduleReconnect call the real opener, which is assigned after it is
  // defined.
  var openSocket: () -> Unit = {};

  // 延后重连；已有待触发的重连计时器时不重复安排，计时器触发时先清空自身。
  val scheduleReconnect = fun() {
    if (closed || !numberEquals(reconnectTimer, 0)) {
      return;
    }
    reconnectTimer = setTimeout(fun() {
      // The timer is cleared before openSocket so a failure in the new attempt can schedule
      // another reconnect.
      reconnectTimer = 0;
      openSocket();
    }, RECONNECT_DELAY_MS);
  };

  // 单个过期断连事件不能影响较新的实时连接；当前断连通道直接回到轮询兜底。
  val disconnected = fun(generation: Number) {
    if (closed || !numberEquals(generation, connectionGeneration)) {
      return;
    }
    startPolling();
    scheduleReconnect();
  };

  val nextOpenSocket = fun () {
    if (closed) {
      return;
    }
    // The generation is bumped before the previous socket is closed, so that socket's
    // onClose/onError sees a stale generation and is ignored.
    connectionGeneration += 1;
    val generation = connectionGeneration;
    val previousCloser = socketCloser;
    // socketCloser is cleared before the old closer runs, so a second open or close() cannot close
    // the same task twice.
    socketCloser = null;
    if (previousCloser != null) {
      previousCloser();
    }
    issueOrderTrackingTicket(orderPublicId)
      .then(fun(issued: WebSocketTicket) {
        if (closed || !numberEquals(generation, connectionGeneration)) {
          return;
        }
        // An empty ticket or an unexpected path counts as a disconnect, which falls back to
        // polling and retries later.
        if (issued.ticket.length == 0 || issued.webSocketPath != expectedWebSocketPath) {
          disconnected(generation);
          return;
        }
        val task = connectSocket(ConnectSocketOptions(
          url = "${getRealtimeBaseUrl()}${issued.webSocketPath}?ticket=${encodeURIComponent(issued.ticket)}",
          fail = fun(_error: ConnectSocketFail) {
            disconnected(generation);
          }
        ));
        var connectTimer: Number = 0;
        val stopConnectTimer = fun () {
          val timer = connectTimer;
          if (numberEquals(timer, 0)) {
            return;
          }
          clearTimeout(connectTimer);
          connectTimer = 0;
        };
        // If the socket does not open within 10,000 ms it is closed and treated as disconnected.
        // disconnected() still runs even if onClose later fires for the same generation, because
        // startPolling and scheduleReconnect ignore repeat calls.
        connectTimer = setTimeout(fun () {
          connectTimer = 0;
          task.close(CloseSocketOptions(code = 1000, reason = "tracking connect timeout"));
          disconnected(generation);
        }, CONNECT_TIMEOUT_MS);
        // 重新连接前必须标记旧句柄主动关闭，不能把计划中的替换误判为链路断开。
        socketCloser = fun () {
          stopConnectTimer();
          task.close(CloseSocketOptions(code = 1000, reason = "tracking reconnect"));
        };
        task.onOpen(fun(openResult: OnSocketOpenCallbackResult) {
          stopConnectTimer();
          if (closed || !numberEquals(generation, connectionGeneration)) {
            // A socket that opens after being superseded or after close() is shut without changing
            // the mode.
            task.close(CloseSocketOptions(code = 1000, reason = "stale tracking connection"));
            return;
          }
          // Polling and any pending reconnect stop only once a current socket is actually open.
          stopPolling();
          stopReconnect();
          modeChanged("LIVE");
          // 打开后立即刷新一次。
          refresh("", 0);
        });
        task.onMessage(fun(event: OnSocketMessageCallbackResult) {
          if (closed || !numberEquals(generation, connectionGeneration)) {
            return;
          }
          if (UTSAndroid.`typeof`(event.data) != "string") {
            // 非字符串帧不解析，直接刷新。
            refresh("", 0);
            return;
          }
          try {
            val header = JSON.parse<TrackingMessageHeader>(event.data as String);
            if (header == null) {
              refresh("", 0);
              return;
            }
            if (header.type == "update") {
              val message = JSON.parse<TrackingUpdateMessage>(event.data as String);
              if (message == null) {
                // 更新帧解析失败时改为不带游标的刷新。
                refresh("", 0);
                return;
              }
              val shipmentPublicId = message.tracking.shipment.publicId;
              val revision = message.tracking.shipment.trackingRevision;
              assertNonNegativeWireCounter(revision, "webSocket.trackingRevision");
              refresh(shipmentPublicId, revision);
              return;
            }
            if (header.type == "snapshot") {
              val message = JSON.parse<TrackingSnapshotMessage>(event.data as String);
              if (message == null) {
                refresh("", 0);
                return;
              }
              var index: Number = 0;
              // Every revision is checked before any refresh runs, so one bad entry makes the
              // catch do a single plain refresh instead of a partial set of targeted ones.
              while (index < message.shipments.length) {
                assertNonNegativeWireCounter(message.shipments[index].shipment.trackingRevision, "webSocket.trackingRevision");
                index++;
              }
              index = 0;
              while (index < message.shipments.length) {
                val shipmentPublicId = message.shipments[index].shipment.publicId;
                val revision = message.shipments[index].shipment.trackingRevision;
                refresh(shipmentPublicId, revision);
                index++;
              }
              return;
            }
            refresh("", 0);
          } catch (e: Throwable) {
            // 解析或校验失败时退回刷新，不让异常逸出回调。
            refresh("", 0);
          }
        });
        task.onError({ _ ->
          stopConnectTimer();
          disconnected(generation);
        });
        task.onClose({ _ ->
          stopConnectTimer();
          disconnected(generation);
        });
      })
      .`catch`(fun() {
        disconnected(generation);
      }); // 票据签发失败时退回轮询并安排重连
  };
  openSocket = nextOpenSocket;
  // 在等待实时通道期间保持 HTTP 兜底。
  startPolling();
  openSocket();
  return TrackingConnection(close = fun() {
    if (closed) {
      return;
    }
    closed = true;
    // The bump makes in-flight ticket, open and message callbacks return early.
    connectionGeneration += 1;
    stopPolling();
    stopReconnect();
    val closer = socketCloser;
    socketCloser = null;
    if (closer != null) {
      closer();
    }
  });
};
