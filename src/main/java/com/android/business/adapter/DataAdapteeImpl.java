/*
 * Routes DataAdapterInterface calls to per-module adapters (user, group, scheme, PTZ, alarm,
 * record, general and the door/people module), to static GlobalManager functions, or answers them
 * locally. One instance is built lazily through the nested Instance holder. Its constructor calls
 * GlobalManager.globalInit() and then stores each module adapter's singleton in a field that is
 * never reassigned. Forwarding methods pass their arguments through unchanged and return the
 * adapter's result as is, so failures surface as BusinessException. Locally answered methods
 * return new empty collections, default-constructed entities, null, false, true or 0, and some
 * share-video methods only validate their arguments and throw BusinessException on bad input.
 */
package com.android.business.adapter;

import android.util.Log;

import com.android.business.adapter.Ptz.PtzAdapterImpl;
import com.android.business.adapter.Ptz.PtzAdapterInterface;
import com.android.business.adapter.alarm.AlarmDataAdapterImp;
import com.android.business.adapter.alarm.AlarmDataAdapterInterface;
import com.android.business.adapter.alarm.SchemeDataAdapterImpl;
import com.android.business.adapter.alarm.SchemeDataAdapterInterface;
import com.android.business.adapter.call.CallDataAdapterImpl;
import com.android.business.adapter.call.CallDataAdapterInterface;
import com.android.business.adapter.general.GeneralDataAdapterImpl;
import com.android.business.adapter.general.GeneralDataAdapterInterface;
import com.android.business.adapter.group.GroupDataAdapterImpl;
import com.android.business.adapter.group.GroupDataAdapterInterface;
import com.android.business.adapter.pec.PecAdapterInterface;
import com.android.business.adapter.pec.PecDataAdapterImpl;
import com.android.business.adapter.record.RecordAdapterImpl;
import com.android.business.adapter.record.RecordAdapterInterface;
import com.android.business.adapter.user.UserDataAdapterImpl;
import com.android.business.adapter.user.UserDataAdapterInterface;
import com.android.business.callback.IMessageCallback;
import com.android.business.dpsdk.GlobalManager;
import com.android.business.entity.ARSServerInfo;
import com.android.business.entity.AccessControlLogInfo;
import com.android.business.entity.AdverVersionInfo;
import com.android.business.entity.AlarmConfirmInfo;
import com.android.business.entity.AlarmHandleInfo;
import com.android.business.entity.AlarmMessageInfo;
import com.android.business.entity.AlarmPlanInfo;
import com.android.business.entity.AlarmSchemeDetail;
import com.android.business.entity.AlarmTypeGroupInfo;
import com.android.business.entity.AlarmVideoUrlInfo;
import com.android.business.entity.AppVersionInfo;
import com.android.business.entity.BindDeviceInfo;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.ClientLoginInfo;
import com.android.business.entity.CommentInfo;
import com.android.business.entity.DeviceGatewayInfo;
import com.android.business.entity.DeviceHistoryInfo;
import com.android.business.entity.DoorDepartmentInfo;
import com.android.business.entity.DoorPersonDetailInfo;
import com.android.business.entity.DoorPersonInfo;
import com.android.business.entity.DoorPersonPiclInfo;
import com.android.business.entity.DoorQueryAlarmInfo;
import com.android.business.entity.EnvironmentInfo;
import com.android.business.entity.FtpServerInfo;
import com.android.business.entity.GroupInfo;
import com.android.business.entity.MapServerInfo;
import com.android.business.entity.MenuRightInfo;
import com.android.business.entity.OnlineOfflineMessageInfo;
import com.android.business.entity.OrderInfo;
import com.android.business.entity.PltOrgUserInfo;
import com.android.business.entity.PltmDictionaryInfo;
import com.android.business.entity.PowerInfo;
import com.android.business.entity.PowerStatisticsInfo;
import com.android.business.entity.PtzPrePointInfo;
import com.android.business.entity.RecordInfo;
import com.android.business.entity.SDCardStatusInfo;
import com.android.business.entity.SchemeBaseInfo;
import com.android.business.entity.ShareInfo;
import com.android.business.entity.ShareStateInfo;
import com.android.business.entity.ShareVideoInfo;
import com.android.business.entity.SoundInfo;
import com.android.business.entity.SystemMessageInfo;
import com.android.business.entity.UpgradeInfo;
import com.android.business.entity.UserInfo;
import com.android.business.entity.UserRoleInfo;
import com.android.business.entity.VictoryKey;
import com.android.business.entity.VideoShareAddInfo;
import com.android.business.entity.VideoShareChannelInfo;
import com.android.business.entity.VideoShareDataInfo;
import com.android.business.entity.VideoShareInfo;
import com.android.business.entity.VideoShareUserInfo;
import com.android.business.entity.VideoTalkLogInfo;
import com.android.business.entity.WifiInfo;
import com.android.business.entity.emap.EMapChannelPoint;
import com.android.business.entity.emap.EMapConfigInfo;
import com.android.business.entity.emap.EMapPoint;
import com.android.business.entity.emap.EMapQueryEntity;
import com.android.business.entity.emap.GratingMap;
import com.android.business.entity.facehouse.FacePersonInfo;
import com.android.business.entity.facehouse.FacePersonType;
import com.android.business.entity.facehouse.FaceRepositoryInfo;
import com.android.business.entity.nurse.CustodyPersonInfo;
import com.android.business.entity.nurse.IORegisterLine;
import com.android.business.entity.nurse.IORegisterRoom;
import com.android.business.entity.nurse.LoginResponseBean;
import com.android.business.entity.nurse.MedicineInfo;
import com.android.business.entity.nurse.NurseMainCategoryInfo;
import com.android.business.entity.nurse.NursePersonInfo;
import com.android.business.entity.nurse.NurseRecordInfo;
import com.android.business.entity.vdoanalyse.HumanSearchInfo;
import com.android.business.entity.vdoanalyse.NonVehicleSearchInfo;
import com.android.business.entity.vdoanalyse.VAHumanInfo;
import com.android.business.entity.vdoanalyse.VANonVehicleInfo;
import com.android.business.entity.vdoanalyse.VAVehicleInfo;
import com.android.business.entity.vdoanalyse.VehicleSearchInfo;
import com.android.business.exception.BusinessException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 数据适配实现类，将{@link DataAdapterInterface}的调用分发到各业务模块的适配接口
 */
public class DataAdapteeImpl implements DataAdapterInterface {
    private static final String TAG = "DataAdapteeImpl";
    private int DMS_TIMEOUT = 60 * 1000;
    private int TIMEOUT = 40 * 1000;
    private UserDataAdapterInterface userDataAdapterInterface;
    private GroupDataAdapterInterface groupDataAdapterInterface;
    private SchemeDataAdapterInterface schemeDataAdapterInterface;
    private PtzAdapterInterface ptzAdapterInterface;
    private AlarmDataAdapterInterface alarmDataAdapterInterface;
    private RecordAdapterInterface recordAdapterInterface;
    private GeneralDataAdapterInterface generalDataAdapterInterface;
    private CallDataAdapterInterface callDataAdapterInterface;
    private PecAdapterInterface pecAdapterInterface;

    /**
     * Only the Instance holder calls this constructor, so it runs once when the holder class is
     * initialized. GlobalManager.globalInit() is called before any module adapter is fetched.
     * Every adapter field below is assigned here and nowhere else, so all forwarding methods reach
     * the same adapter objects for as long as this instance lives.
     */
    private DataAdapteeImpl() {

        GlobalManager.globalInit();
        // 用户管理模块接口服务
        userDataAdapterInterface = UserDataAdapterImpl.getInstance();
        // 设备管理模块接口服务
        groupDataAdapterInterface = GroupDataAdapterImpl.getInstance();
        // The remaining modules are fetched the same way, each through its own static accessor.
        // The alarm module's accessor is spelled getInstace, as declared on AlarmDataAdapterImp.
        schemeDataAdapterInterface = SchemeDataAdapterImpl.getInstance();
        ptzAdapterInterface = PtzAdapterImpl.getInstance();
        alarmDataAdapterInterface = AlarmDataAdapterImp.getInstace();
        recordAdapterInterface = RecordAdapterImpl.getInstance();
        generalDataAdapterInterface = GeneralDataAdapterImpl.getInstance();
        callDataAdapterInterface = CallDataAdapterImpl.getInstance();
        pecAdapterInterface = PecDataAdapterImpl.getInstance();
    }

    /**
     * 单例
     * 
     * @return 接口
     */
    public static DataAdapterInterface getInstance() {
        // Reading Instance.instance makes the JVM initialize the holder class on first use. The
        // constructor therefore runs at the first getInstance call rather than when
        // DataAdapteeImpl is loaded, and every later call returns that same object.
        return Instance.instance;
    }

    /**
     * Only the user adapter receives the server address and port; no other module adapter is
     * configured by this call. Any BusinessException thrown by init reaches the caller unchanged.
     */
    @Override
    public void initServer(String serverIP, int serverPort) throws BusinessException {
        // 初始化服务
        userDataAdapterInterface.init(serverIP, serverPort);
    }

    @Override
    public UserInfo login(String username, String password, String serverType, String terminalId, int clientType) throws BusinessException {
        // `serverType` is not part of the forwarded arguments. The user adapter receives
        // `username`, `password`, `terminalId` and `clientType` in that order.
        return userDataAdapterInterface.login(username, password, terminalId, clientType);
    }

    /**
     * The result is true whenever the user adapter's logout returns normally. A failed logout
     * reaches the caller as a BusinessException, never as false.
     */
    @Override
    public boolean logout() throws BusinessException {
        userDataAdapterInterface.logout();
        return true;
    }

    /**
     * The value comes straight from the user adapter on every call; nothing is cached in this
     * class.
     */
    @Override
    public String getCallNumber() throws BusinessException {
        return userDataAdapterInterface.getCallNumber();
    }

    @Override
    public UserInfo getUserInfo() throws BusinessException {
        // The user adapter keeps the logged-in user; null when no one is logged in.
        return userDataAdapterInterface.getUserInfo();
    }

    /**
     * A new empty list is returned for any pageNo, so callers can iterate the result without a
     * null check.
     */
    @Override
    public List<ClientLoginInfo> getClientLoginInfo(int pageNo) throws BusinessException{
        return new ArrayList<ClientLoginInfo>();
    }

    /**
     * Every combination of filters yields a new empty list; none of the arguments is read.
     */
    @Override
    public List<AlarmMessageInfo> getAlarmMessages(String lastTime, String deviceModel, long beginTime, AlarmMessageInfo.ReadType ReadType, String severity, int type)
            throws BusinessException {
        return new ArrayList<AlarmMessageInfo>();
    }

    /**
     * The alarm id is not read; the caller always gets a fresh empty list.
     */
    @Override
    public List<AlarmVideoUrlInfo> getAlarmVideoUrl(long id) throws BusinessException {
        return new ArrayList<AlarmVideoUrlInfo>();
    }

    @Override
    public boolean delAlarmMessages(String lastTime, String deviceModel, List<Long> alarmLogID, AlarmMessageInfo.ReadType ReadType, String severity) throws BusinessException {
        if (ReadType != null && ReadType != AlarmMessageInfo.ReadType.Readed) {
            AlarmMessageInfo.ReadType targetType = AlarmMessageInfo.ReadType.Readed;
        }
        return false;
    }

    @Override
    public boolean markAlarmMessages(String lastTime, String deviceModel, List<Long> alarmLogID, AlarmMessageInfo.ReadType ReadType) throws BusinessException {
        if (ReadType != null && ReadType != AlarmMessageInfo.ReadType.Readed) {
            AlarmMessageInfo.ReadType targetType = AlarmMessageInfo.ReadType.Unread;
        }
        return false;
    }

    /**
     * A new empty list is returned for any beginTime and type.
     */
    @Override
    public List<SystemMessageInfo> getSystemMessages(long beginTime, int type) throws BusinessException {
        return new ArrayList<SystemMessageInfo>();
    }

    /**
     * The result is a BindDeviceInfo built by its no-argument constructor; uuid, username and pwd
     * are not read, and no device is contacted.
     */
    @Override
    public BindDeviceInfo addDevice(String uuid, String username, String pwd) throws BusinessException {
        return new BindDeviceInfo();
    }

    /**
     * A default-constructed UpgradeInfo is returned for every uuid, so its fields hold only what
     * that constructor sets.
     */
    @Override
    public UpgradeInfo getUpgradeProgress(String uuid) throws BusinessException {
        return new UpgradeInfo();
    }

    @Override
    public DeviceWithChannelList getDeviceList(List<String> idList) throws BusinessException {
        // Device listing belongs to the group module. The result is whatever the group adapter
        // returns for these device ids.
        return groupDataAdapterInterface.getDeviceList(idList);
    }

    /**
     * This is the channel-keyed counterpart of getDeviceList(List). The group adapter resolves
     * which devices own the given channel ids, and its result is returned unchanged.
     */
    @Override
    public DeviceWithChannelList getDeviceListByChannelList(List<String> channelIds) throws BusinessException {
        return groupDataAdapterInterface.getDeviceListByChannelList(channelIds);
    }

    /**
     * The result is a default-constructed WifiInfo whatever the uuid.
     */
    @Override
    public WifiInfo getConnectedWifi(String uuid) throws BusinessException {
        return new WifiInfo();
    }

    @Override
    public ArrayList<WifiInfo> getWifiList(String unused) throws BusinessException {
        return new ArrayList<WifiInfo>();
    }

    /**
     * Every call yields SdcardError, whatever the uuid and type, and no device is contacted.
     */
    @Override
    public ChannelInfo.FormatSdcardResult recoverSdcard(String uuid, int type) throws BusinessException {
        return ChannelInfo.FormatSdcardResult.SdcardError;
    }

    /**
     * The result is a default-constructed SDCardStatusInfo, whatever uuid and channelId are
     * passed.
     */
    @Override
    public SDCardStatusInfo QuerySDCardStatus(String uuid, int channelId) throws BusinessException {
        return new SDCardStatusInfo();
    }

    /**
     * Both share-list queries give back a fresh empty list and ignore their arguments.
     */
    @Override
    public ArrayList<ShareInfo> getShareUserList(String uuid, int channelId) throws BusinessException {
        return new ArrayList<ShareInfo>();
    }

    @Override
    public List<ShareInfo> getAuthorityUserList(String uuid, int channelId) throws BusinessException {
        return new ArrayList<ShareInfo>();
    }

    @Override
    public void authorizeDevice(String uuid, int channelId, List<ShareInfo> userList) throws BusinessException {
    }

    /**
     * Wraps the single ShareInfo in a one-element list and hands it to the list overload, so
     * single-user and multi-user sharing take the same path. A null ShareInfo is added to the list
     * as a null element rather than rejected here.
     */
    @Override
    public void shareDevice(String uuid, int channelId, ShareInfo userList) throws BusinessException {
        List<ShareInfo> shareInfos = new ArrayList<ShareInfo>(1);
        shareInfos.add(userList);
        shareDevice(uuid, channelId, shareInfos);
    }

    @Override
    public void shareDevice(String uuid, int channelId, List<ShareInfo> userList) throws BusinessException {

    }

    @Override
    public void deleteSharedDevice(String uuid, int channelId) throws BusinessException {

    }

    /**
     * This paged overload returns a new empty list without consulting the record adapter. The
     * overloads taking a RecordResource are the ones that reach it.
     */
    @Override
    public ArrayList<RecordInfo> queryRecord(String uuid, String channelId, String lastTime, long beginTime, long endTime, RecordInfo.RecordEventType eventType, int type,
            int linkNumber) throws BusinessException {
        return new ArrayList<RecordInfo>();
    }

    /**
     * Cloud record queries return a fresh empty list for any time range and paging values.
     */
    @Override
    public ArrayList<RecordInfo> queryCloudRecord(String uuid, String channelId, long beginTime, long endTime, RecordInfo.RecordEventType eventType,
            int pageNo, int pageSize) throws BusinessException {
        return new ArrayList<RecordInfo>();
    }

    /**
     * Forwards with index 0, so this call equals the seven-argument overload with index 0. For
     * example, queryRecord(uuid, res, evt, t0, t1, st) reaches the adapter as queryRecord(uuid,
     * res, evt, t0, t1, st, 0).
     */
    @Override
    public List<RecordInfo> queryRecord(String currentDeviceUUID, RecordInfo.RecordResource recordResource, RecordInfo.RecordEventType eventType, long startTime, long endTime,
            RecordInfo.StreamType streamType) throws BusinessException {
        return recordAdapterInterface.queryRecord(currentDeviceUUID, recordResource, eventType, startTime, endTime, streamType, 0);
    }

    /**
     * The caller's index is passed to the record adapter unchanged; no range check is made here.
     */
    @Override
    public List<RecordInfo> queryRecord(String currentDeviceUUID, RecordInfo.RecordResource recordResource, RecordInfo.RecordEventType eventType, long startTime, long endTime,
            RecordInfo.StreamType streamType, int index) throws BusinessException {
        return recordAdapterInterface.queryRecord(currentDeviceUUID, recordResource, eventType, startTime, endTime, streamType, index);
    }

    /**
     * The month value is a long and goes to the record adapter's QueryRecordDate unchanged. The
     * returned string is whatever that adapter produces.
     */
    @Override
    public String queryRecordDate(String uuid, final RecordInfo.RecordResource recordResource, final RecordInfo.RecordEventType eventType, long month) throws BusinessException {

        return recordAdapterInterface.QueryRecordDate(uuid, recordResource, eventType, month);
    }

    /**
     * Forwards to the record adapter's QueryAlarmRecord. The alarm id string is not checked or
     * parsed here.
     */
    @Override
    public List<RecordInfo> queryAlarmRecord(String alarmId) throws BusinessException {
        return recordAdapterInterface.QueryAlarmRecord(alarmId);
    }

    /**
     * A fresh empty list is returned; username, deviceModel and deviceId are not read.
     */
    @Override
    public List<AlarmPlanInfo> getAlarmPlanFromService(String username, String deviceModel, String deviceId) throws BusinessException {
        return new ArrayList<AlarmPlanInfo>();
    }

    /**
     * Both version queries return default-constructed entities and make no network request from
     * this class.
     */
    @Override
    public AppVersionInfo getAppVersionInfo() throws BusinessException {
        return new AppVersionInfo();
    }

    @Override
    public AdverVersionInfo getAdverVersionInfo() throws BusinessException {
        return new AdverVersionInfo();
    }

    @Override
    public boolean controlPTZ(ChannelInfo.PtzOperation action, int level, int id, int channelId, String deviceId) throws BusinessException {
        Math.abs(level);

        // A switch on a null enum throws NullPointerException, so a null action fails here. The
        // switch has only a default branch, so every other PtzOperation ends with false, and the
        // PTZ adapter is not called on this path, unlike operatePTZ.
        switch (action) {
            default:
                return false;
        }
    }

    /**
     * No range check is made on step here; the value goes to the PTZ adapter as given.
     */
    @Override
    public void setStep(int step) throws BusinessException {
        ptzAdapterInterface.setStep(step);
    }

    /**
     * The int status code from the PTZ adapter is returned unchanged. Its meaning is defined by
     * that adapter, not by this class.
     */
    @Override
    public int operatePTZ(ChannelInfo.PtzOperation action, String deviceId, int channelId, boolean relatedScreen) throws BusinessException {
        return ptzAdapterInterface.operatePTZ(action, deviceId, channelId, relatedScreen);
    }

    /**
     * The preset list for the channel comes straight from the PTZ adapter.
     */
    @Override
    public List<PtzPrePointInfo> queryPtzPrePoints(String channelId) throws BusinessException {
        return ptzAdapterInterface.queryPtzPrePoints(channelId);
    }

    /**
     * The preset operation, index, name and image are all passed through unchanged. The int result
     * is the PTZ adapter's own code.
     */
    @Override
    public int operatePtzPrePoint(PtzPrePointInfo.PtzPrePointOperation operation, String channelId, int presetIndex, String presetName, String presetImg) throws BusinessException {
        return ptzAdapterInterface.operatePtzPrePoint(operation, channelId, presetIndex, presetName, presetImg);
    }

    /**
     * Unlike most methods here, this one declares no BusinessException, so its result is whatever
     * int the PTZ adapter returns.
     */
    @Override
    public int queryChannelStatus(String deivceID, int channelID) {
        return ptzAdapterInterface.queryChannelStatus(deivceID, channelID);
    }

    /**
     * Alarm image FTP settings are obtained from the general adapter's getFtpServerInfo.
     */
    @Override
    public FtpServerInfo queryAlarmImageFtpInfo() throws BusinessException {
        return generalDataAdapterInterface.getFtpServerInfo();
    }

    @Override
    public void setCompressDeviceTreeXMLData(boolean compress) throws BusinessException {
        // The boolean is mapped to the int flag GlobalManager expects: true becomes 1 and false
        // becomes 0.
        GlobalManager.setDeviceCompressType(compress ? 1 : 0);
    }

    /**
     * A default-constructed OrderInfo is returned for any resource type and id.
     */
    @Override
    public OrderInfo getStorageOrder(String resrsType, String resrsId) throws BusinessException {
        return new OrderInfo();
    }

    /**
     * Both storage-order and role queries return a fresh empty list.
     */
    @Override
    public List<OrderInfo> getAllStorageOrder() throws BusinessException {
        return new ArrayList<OrderInfo>();
    }

    @Override
    public List<UserRoleInfo> queryUserRole() throws BusinessException {
        return new ArrayList<UserRoleInfo>();
    }

    /**
     * Single-group lookup is forwarded to the group adapter with the id unchanged.
     */
    @Override
    public GroupInfo queryGroupInfo(String groupId) throws BusinessException {
        return groupDataAdapterInterface.queryGroupInfo(groupId);
    }

    /**
     * The children of parentGroupId come from the group adapter; no filtering is done here.
     */
    @Override
    public List<GroupInfo> queryGroup(String parentGroupId) throws BusinessException {
        return groupDataAdapterInterface.queryGroup(parentGroupId);
    }

    /**
     * Only filterType reaches the group adapter. The id list, flag, index range and uuid are not
     * read, so two calls that differ only in those arguments return the same adapter result.
     */
    @Override
    public DeviceWithChannelList getDeviceList(ArrayList<String> rul, boolean flag, String filterType, int beginIndex, int endIndex, String uuid)
            throws BusinessException {
        return groupDataAdapterInterface.getDeviceList(filterType);
    }

    /**
     * A fresh empty list is returned; videoInfo, time and type are not read.
     */
    @Override
    public List<CommentInfo> getComments(VideoShareInfo videoInfo, long time, int type) throws BusinessException {
        return new ArrayList<CommentInfo>();
    }

    @Override
    public List<VideoShareInfo> getVideoShareInfos(int begginIndex, int end, VideoShareInfo.VideoType[] videoType, VideoShareInfo.CategoryType categoryType,
            VideoShareInfo.QueryCondition[] condition) throws BusinessException {
        List<Integer> types = new ArrayList<Integer>();
        boolean isEmpty = videoType == null || videoType.length == 0;
        if (!isEmpty) {
            for (VideoShareInfo.VideoType vt : videoType) {
                types.add(vt.getIndex());
            }
        }
        return new ArrayList<VideoShareInfo>();
    }

    /**
     * The result is a new, empty HashMap, so a lookup of any key on it yields null.
     */
    @Override
    public HashMap<String, String> addVideoShare(VideoShareInfo videoInfo, long beginTime, long endTime, String iconFileName, String description) throws BusinessException {

        return new HashMap<String, String>();
    }

    /**
     * A default-constructed ShareStateInfo is returned for any id and shareType.
     */
    @Override
    public ShareStateInfo isShowedToVideoSquare(String id, int shareType) throws BusinessException {
        return new ShareStateInfo();
    }

    /**
     * Both power queries return new, empty or default-constructed results, whatever device list is
     * passed.
     */
    @Override
    public List<PowerInfo> getMonthPowerConsumption(int type, List<String> devList) throws BusinessException {
        return new ArrayList<PowerInfo>();
    }

    @Override
    public PowerStatisticsInfo getPowerConsumption(List<String> devList) throws BusinessException {
        return new PowerStatisticsInfo();
    }

    /**
     * A fresh empty list is returned for every time range, event type and source.
     */
    @Override
    public List<OnlineOfflineMessageInfo> getOnlineOfflineMessages(long sTime, int eTime, String eventType, String sourceId) throws BusinessException {
        return new ArrayList<OnlineOfflineMessageInfo>();
    }

    /**
     * Deletion always reports false; none of the ids is read.
     */
    @Override
    public boolean delOnlineOfflineMessages(List<Long> ids, String eventType, String sourceId) throws BusinessException {
        return false;
    }

    /**
     * Gateway and device-history queries return default-constructed entities for any input.
     */
    @Override
    public DeviceGatewayInfo getGatewayInfo(String gatewayId) throws BusinessException {
        return new DeviceGatewayInfo();
    }

    @Override
    public DeviceHistoryInfo getDeviceHistoryInfo(List<String> deviceIds, String startTime, String endTime, String type) throws BusinessException {
        return new DeviceHistoryInfo();
    }

    /**
     * A fresh empty list is returned for any device and channel.
     */
    @Override
    public List<SoundInfo> getDeviceVolume(String deviceId, String channelId) throws BusinessException {
        return new ArrayList<SoundInfo>();
    }

    @Override
    public List<ShareVideoInfo> getUserShareVideoInfo(UserInfo userInfo, ShareVideoInfo.ShareType shareType) throws BusinessException {

        // TODO Implement this method
        if (userInfo == null || shareType == null) {
            // Both arguments are checked before the switch, so the switch below never sees a null
            // enum.
            throw new BusinessException("getUserShareVideoInfo illegal param userInfo == null || shareType == null");
        }
        //进入到这里有两种情况：用户选择的查询类型
        switch (shareType) {
            case Authorize: {
                break;
            }
            case Share: {
                break;
            }
            // Any ShareType constant other than Authorize and Share reaches this branch and raises
            // BusinessException.
            default: {
                throw new BusinessException("getUserShareVideoInfo Unkown ShareType");
            }
        }
        // Authorize and Share both leave the switch and reach this line, so callers receive null
        // for every accepted share type.
        return null;
    }

    /**
     * A new UserInfo with user id "-1" is passed on, so the null-user check in
     * getUserShareVideoInfo never fires from here. A null shareType still throws through that
     * method's check.
     */
    @Override
    public List<ShareVideoInfo> getMineShareVideoInfo(ShareVideoInfo.ShareType shareType) throws BusinessException {
        UserInfo mineUserInfo = new UserInfo();
        mineUserInfo.setUserId("-1");
        return getUserShareVideoInfo(mineUserInfo, shareType);
    }

    @Override
    public void cancelShareVideo(ShareVideoInfo videoInfo, List<String> nums) throws BusinessException {
        // All three conditions are rejected before either switch. A null or empty number list
        // therefore fails here, before the video type is examined.
        if (videoInfo == null || nums == null || nums.isEmpty()) {
            throw new BusinessException("cancelShareVideo illegal param videoInfo == null || nums == null || nums.isEmpty()");
        }
        //暂时不做重点处理
        switch (videoInfo.getVideoType()) {
            case RealStream: {
                videoInfo.getDeviceCode();
                videoInfo.getChannelSeq();
                break;
            }
            case RecordVideo: {
                videoInfo.getShareVideoId();
                break;
            }
            default: {
                // Reached for any video type other than RealStream and RecordVideo, so the share
                // type is never checked for such input.
                throw new BusinessException("cancelShareVideo unkown Videotype");
            }
        }
        //暂时不处理分类
        switch (videoInfo.getShareType()) {
            case Share:
            case Authorize: {
                //列举出取消的手机号
                StringBuilder sb = new StringBuilder();
                for (String num : nums) {
                    sb.append(num);
                    sb.append(",");
                }
                sb.deleteCharAt(sb.length() - 1);
                return;
            }
            default: {
                throw new BusinessException("cancelShareVideo unkown shareType");
            }
        }
    }

    @Override
    public void setShareVideo(long id, List<String> nums) throws BusinessException {
        // A null or empty number list is rejected with BusinessException. The id is not checked.
        if (nums == null || nums.size() == 0) {
            throw new BusinessException("setShareVideo illegal param phoneNumbers empty");
        }

    }

    @Override
    public long saveShareVideoInfo(ShareVideoInfo videoInfo) throws BusinessException {
        // A null videoInfo is rejected with BusinessException. The message names setShareVideo, so
        // log searches should use that text.
        if (videoInfo == null) {
            throw new BusinessException("setShareVideo illegal param videoInfo == null");
        }
        videoInfo.getVideoType();
        //这里暂时不做处理了
        ShareVideoInfo.VideoType videoType = ShareVideoInfo.VideoType.RecordVideo;
        // Every accepted videoInfo yields 0.
        return 0;
    }

    @Override
    public void registerMessageCallback(IMessageCallback callback) throws BusinessException {
        // The callback is registered with GlobalManager, not kept in this class. The log line uses
        // the literal tag "DataAdapteeImp" rather than the TAG field, so logcat filters must match
        // that string.
        GlobalManager.addMsgCallback(callback);
        Log.i("DataAdapteeImp", "rigister callback dss");
    }

    @Override
    public String getSourceIdByAlarmType(String deviceUUID, int channelSeq, int alarmType, int alarmSubType, AlarmSrcType srcType) throws BusinessException {
        // All five arguments, including the AlarmSrcType, go unchanged to the alarm adapter, and
        // its source id string is returned as is.
        return alarmDataAdapterInterface.getSourceIdByAlarmType(deviceUUID, channelSeq, alarmType, alarmSubType, srcType);
    }

    @Override
    public List<SchemeBaseInfo> getSchemeList() throws BusinessException {
        // The scheme list comes directly from the scheme adapter on each call.
        return schemeDataAdapterInterface.getSchemeList();
    }

    @Override
    public AlarmSchemeDetail getSchemeDetail(int id) throws BusinessException {
        // The detail for the given scheme id comes directly from the scheme adapter.
        return schemeDataAdapterInterface.getSchemeDetail(id);
    }

    @Override
    public void setSchemeEnable(String data) throws BusinessException {
        // The data string goes to the scheme adapter without parsing or validation here.
        schemeDataAdapterInterface.setSchemeEnable(data);
    }

    @Override
    public int saveScheme(int schemeId, String schemeName, int scheduleType, int time, String weekxml, String dayxml) throws BusinessException {
        // The week and day schedules travel as XML strings, passed unchanged with the id, name,
        // schedule type and time. The int result is the scheme adapter's own code.
        return schemeDataAdapterInterface.saveScheme(schemeId, schemeName, scheduleType, time, weekxml, dayxml);
    }

    @Override
    public int delScheme(int schemeId) throws BusinessException {
        // The scheme adapter's int result for the deletion is returned without interpretation.
        return schemeDataAdapterInterface.delScheme(schemeId);
    }

    @Override
    public int dealAlarm(AlarmConfirmInfo alarmConfirmInfo) throws BusinessException {
        // Handling an alarm here means confirming it: the AlarmConfirmInfo is passed to the alarm
        // adapter's confirmAlarm, and its int result is returned.
        return alarmDataAdapterInterface.confirmAlarm(alarmConfirmInfo);
    }

    /**
     * <pre>
     * 获取DPSDK操作接口的句柄
     * </pre>
     */
    @Override
    public long getDPSDKEntityHandle() throws BusinessException {
        long result = GlobalManager.getDPSDKEntity();

        // GlobalManager signals failure with -1, which becomes a BusinessException with code 1.
        // Any other value, including 0, is returned as a valid handle.
        if (result == -1) {
            throw new BusinessException(1);
        }

        return result;
    }

    @Override
    public int sendAlarmToServer(String deviceUUID, int channelId, int alarmType, long time, String subscriber) throws BusinessException {
        // The alarm type is an int here and the time a long. Both are passed unchanged to
        // the alarm adapter.
        return alarmDataAdapterInterface.sendAlarmToServer(deviceUUID, channelId, alarmType, time, subscriber);
    }

    @Override
    public String sendGeneralJsonReq(String method, JSONObject message, int type, final int timeout) throws BusinessException {
        // Method name, JSON body, type and timeout all pass unchanged to the general adapter. The
        // response string is returned as is, with no JSON parsing here.
        return generalDataAdapterInterface.sendGeneralJsonReq(method, message, type, timeout);
    }

    @Override
    public List<String> getGloblalChannels() throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public Map<String, List<EMapChannelPoint>> getCacheChannelPointsMap() {
        //TODO Implement this method
        return null;
    }

    @Override
    public List<EMapChannelPoint> queryClusterChannels(String regionUUID) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public void setChannelPointsMapOutSide(Map<String, List<EMapChannelPoint>> channelPoints) {
        //TODO Implement this method
    }

    @Override
    public List<String> getVideoIds(String shareVideoId) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public List<PltmDictionaryInfo> queryDictionary(String id, String type) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public String getChannelPartStatus(String deviceId, int channelIndex) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public boolean setOnceChannelPartPlan(String partId, int id, String strategyId, String value) throws BusinessException {
        //TODO Implement this method
        return true;
    }

    @Override
    public ChannelInfo searchPartChannel(String partId, String tag) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public void delChannelPart(String deviceId, int channelIndex, String partId) throws BusinessException {
        //TODO Implement this method
    }

    @Override
    public void renameChannelPart(String deviceId, int channelIndex, String partId, String partName) throws BusinessException {
        //TODO Implement this method
    }

    @Override
    public boolean addChannelPart(String parentPartId, String partId, String partName, String producerCode, String producerPartId, String gbCode) throws BusinessException {
        //TODO Implement this method
        return false;
    }

    @Override
    public int getPowerPercent(String deviceId, String channelId) throws BusinessException {
        //TODO Implement this method
        return 0;
    }

    @Override
    public int getBreathingLight(String deviceId, String channelId) throws BusinessException {
        //TODO Implement this method
        return 0;
    }

    @Override
    public int getBreathingLightByDahua3(String deviceId, String channelId) throws BusinessException {
        //TODO Implement this method
        return 0;
    }

    @Override
    public int getAlarmEffect(String deviceId, String channelId) throws BusinessException {
        //TODO Implement this method
        return 0;
    }

    @Override
    public String getAlarmModeConfig(String deviceId, String channelId, String functionName) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public void setAlarmEffect(int value, String deviceId, String channelId) throws BusinessException {
        //TODO Implement this method
    }

    @Override
    public boolean setBreathingLight(String deviceId, String channelId, int state) throws BusinessException {
        //TODO Implement this method
        return true;
    }

    @Override
    public boolean setAlarmModeConfig(String deviceId, String channelId, String functionName, String config) throws BusinessException {
        //TODO Implement this method
        return false;
    }

    @Override
    public boolean setName(String deviceId, String type, String channelId, String channelName) throws BusinessException {
        //TODO Implement this method
        return true;
    }

    @Override
    public void delShortVideo(String id) throws BusinessException {
        //TODO Implement this method
    }

    /**
     * The door/people queries that follow are forwarded unchanged to the door/people adapter, and
     * each returns that adapter's result, page arguments included.
     */
    @Override
    public List<DoorPersonInfo> getDoorPeopleList(int pageNo, int pageSize) throws BusinessException {
        return pecAdapterInterface.getDoorPeopleList(pageNo, pageSize);
    }

    @Override
    public List<DoorDepartmentInfo> getDoorDepartment(String departmentId) throws BusinessException {
        return pecAdapterInterface.getDoorDepartment(departmentId);
    }

    @Override
    public boolean deleteDoorPeople(List<String> information) throws BusinessException {
        // The list of identifiers goes to the door/people adapter as is. The boolean result is
        // that adapter's own success flag.
        return pecAdapterInterface.deleteDoorPeople(information);
    }

    @Override
    public DoorPersonDetailInfo getDoorPeopleDetail(String userId) throws BusinessException {
        return pecAdapterInterface.getDoorPeopleDetail(userId);
    }

    @Override
    public List<DoorPersonPiclInfo> getDoorPersonPicList(int pageNo, int pageSize, List<String> userIDList) throws BusinessException {
        return pecAdapterInterface.getDoorPersonPicList(pageNo, pageSize, userIDList);
    }

    @Override
    public List<DoorQueryAlarmInfo> queryDoorAlarm(String filter, List<String> channelIds, List<String> eventTypes, long startTime, long stopTime, int pageNo, int pageSize)
            throws BusinessException {
        // The filter, channel list, event types, time range and paging go to the door/people
        // adapter in the same order they arrive.
        return pecAdapterInterface.queryDoorAlarm(filter, channelIds, eventTypes, startTime, stopTime, pageNo, pageSize);
    }

    @Override
    public boolean handleDoorAlarm(String deviceId, String channelId, int flag, String reason, List<String> uuids) throws BusinessException {
        // The flag, reason and uuid list go through unchanged. The boolean comes from the
        // door/people adapter.
        return pecAdapterInterface.handleDoorAlarm(deviceId, channelId, flag, reason, uuids);
    }
    
    /**
     * The card and elevator operations report false for every input and send no request.
     */
    @Override
    public boolean operateCardTypeIn(String cardId) throws BusinessException {
        return false;
    }

    @Override
    public boolean callElevator(String floor) throws BusinessException {
        return false;
    }
    
    /**
     * The account operations from here to updatePassword return false for every argument and make
     * no server call.
     */
    @Override
    public boolean getValidCode(String phone) throws BusinessException{
        return false;
    }

    @Override
    public boolean verifyValidCode(String phone, String code) throws BusinessException{
        return false;
    }
    
    @Override
    public boolean registered(String registeredPeople, String userName, String redirectUrl, String passWord, String checkPass) throws BusinessException{
        return false;
    }

    @Override
    public boolean resetPassword(String username, String pwdNew, String pwdCfm) throws BusinessException{
        return false;
    }

    @Override
    public boolean updatePhone(String phone, String captachOld, String captachNew) throws BusinessException{
        return false;
    }

    @Override
    public boolean updatePassword(String pwdOld, String pwdNew) throws BusinessException{
        return false;
    }

    /**
     * The icon bytes are not read, and the result is null.
     */
    @Override
    public String updateUserIcon(byte[] iconData) throws BusinessException {
        return null;
    }

    /**
     * Feedback reports true for any comment, including null, and nothing is sent.
     */
    @Override
    public boolean feedback(String comment) throws BusinessException{
        return true;
    }

    /**
     * The result is false; no news request is made.
     */
    @Override
    public boolean getNewsList() throws BusinessException {
        return false;
    }
    
    @Override
    public List<EMapPoint> queryRegionsPoints(EMapQueryEntity entity) throws BusinessException {
        //TODO Implement this method
        return null;
    }
    
    @Override
    public int queryChannelCounts(EMapQueryEntity entity) throws BusinessException {
        //TODO Implement this method
        return 0;
    }
    
    @Override
    public EMapConfigInfo getEMapConfigInfo() throws BusinessException {
        //TODO Implement this method
        return null;
    }
    
    @Override
    public EMapChannelPoint queryEMapChannel(String channelId) throws BusinessException {
        //TODO Implement this method
        return null;
    }
    
    @Override
    public MenuRightInfo getUserGetMenuRights() throws BusinessException{
        return null;
    }
    
    @Override
    public boolean hasMenuRight(String menuId) {
        //TODO Implement this method
        return false;
    }

    @Override
    public List<VAVehicleInfo> queryVdoAysVehicleList(int page, int count, VehicleSearchInfo vehicleInfo) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public List<VAHumanInfo> queryVdoAysHumanList(int page, int count, HumanSearchInfo humanInfo) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public List<VANonVehicleInfo> queryVdoAysNonVehicleList(int page, int count, NonVehicleSearchInfo nonVehicleInfo) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public void setMQEnable(boolean enable) {
        //TODO Implement this method
    }
    
    @Override
    public List<FacePersonInfo> queryFaceRepositoryPersons(String repositoryId, String personName, String fileId, int page, int count) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public boolean setAlarmPlanToService(List<String> uuids, String channelId, List<AlarmPlanInfo> sheduleList) throws BusinessException {
        //TODO Implement this method
        return false;
    }

    @Override
    public String setBackgroundImg(String deviceId, int channelId, byte[] data) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public void setLogEnable(boolean enable) {
        //TODO Implement this method
    }

    @Override
    public DeviceWithChannelList queryGroupWithDeviceEx(String groupId, int beginIndex, int endIndex, String searchKey) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public void getPlatform(UserInfo userInfo) throws BusinessException {
        //TODO Implement this method
    }

    @Override
    public void unSubscribeZBDeviceDiscovery(String channelUUID, String unsubscribe) throws BusinessException {
        //TODO Implement this method
    }

    @Override
    public void startIORegister(long startTime, long endTime, long method) throws BusinessException {
        //TODO Implement this method
    }

    @Override
    public List<AlarmMessageInfo> queryAlarm(String channelId, int alarmType, int status, long startTime, long endTime, List<Integer> alarmTypes, List<Integer> alarmGrades, int page, int count) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public IORegisterLine getIORegisterLineMoving() throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public List<String> getUsersByResourceId(String resourceId) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public boolean deleteNurseRecord(int recordId) throws BusinessException {
        //TODO Implement this method
        return false;
    }

    @Override
    public List<NurseRecordInfo> getNurseRecordInfoByPage(String containerId, int pageNo, int pageSize) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public void setGlobalOpen(List<String> list, String checked) throws BusinessException {
        //TODO Implement this method
    }

    @Override
    public void delUserSession(String userId, String password) throws BusinessException {
        //TODO Implement this method
    }

    @Override
    public MapServerInfo getMapServerInfo(boolean update) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public void setUserSubscribeStatus(String status) throws BusinessException {
        //TODO Implement this method
    }

    @Override
    public List<AccessControlLogInfo> expressloggetAccessControlLog(int pageNo, int pageSize, String strDataId, List<String> maps, String start, String end,
            String filter, String cardId, String strDepartId, String personType, String eventType, String eventName, String orderBy) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public boolean setBreathingLightByDahua3(String deviceId, String channelId, int value) throws BusinessException {
        //TODO Implement this method
        return false;
    }

    @Override
    public void setSubscribeMsg(int type, boolean enable) {
        //TODO Implement this method
    }

    @Override
    public PltOrgUserInfo getUserOrg() throws BusinessException {
       // The organization info comes from the general adapter's getUserOrgInfo and is returned
       // unchanged.
       return  generalDataAdapterInterface.getUserOrgInfo();
    }

    @Override
    public UserInfo oauthLogin(String account, String token, String loginType, String ip, String port, String clientType) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public String getMapServerAddress() {
        //TODO Implement this method
        return null;
    }

    @Override
    public boolean setDoorCmd(String userId, int port, long startTime, long endTime) throws BusinessException {
        //TODO Implement this method
        return true;
    }

    @Override
    public void registerAlarmMessageCallback(IMessageCallback callback) throws BusinessException {
        //TODO Implement this method
    }

    @Override
    public void addComment(String param, String content, String id) throws BusinessException {
        //TODO Implement this method
    }

    @Override
    public LoginResponseBean pnLogin(String nickName, String password, String token, int type) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public void pnLogout() throws BusinessException {
        //TODO Implement this method
    }

    @Override
    public DeviceWithChannelList queryDeviceList(ArrayList<String> deviceIds, boolean containAlarmHostType) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public int getUnreadAlarmMessageNumber() throws BusinessException {
        //TODO Implement this method
        return 0;
    }

    @Override
    public void setFrameParameters(String deviceId, int channelIndex, boolean isOpen) throws BusinessException {
        //TODO Implement this method
    }

    @Override
    public List<NurseMainCategoryInfo> getCategoryInfo() throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public boolean addNurseRecord(NurseRecordInfo nurseRecord) throws BusinessException {
        //TODO Implement this method
        return false;
    }

    @Override
    public boolean editNurseRecord(NurseRecordInfo nurseRecord) throws BusinessException {
        //TODO Implement this method
        return false;
    }

    @Override
    public boolean endNurseRecord(NurseRecordInfo nurseRecordInfo) throws BusinessException {
        //TODO Implement this method
        return false;
    }

    @Override
    public List<FacePersonType> getFacePersonTypes(String repositoryId) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public FacePersonInfo getFacePersonDetail(String repositoryId, String personId) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public void setUserDeviceToken(String userId, String token, String clientType) throws BusinessException {
        //TODO Implement this method
    }

    @Override
    public List<CustodyPersonInfo> searchPeoplesInfo(String fileId, String imagePath) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public boolean initSdcard(String deviceId, int channelIndex) throws BusinessException {
        //TODO Implement this method
        return false;
    }

    @Override
    public int updateWFRnouse(String uuid, String equipmentId) throws BusinessException {
        //TODO Implement this method
        return 0;
    }

    @Override
    public String getRecordPlayAddress(String deviceId, String channelId, long startTime, long endTime, int streamType) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public String getVideoShowUrl(long id) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public void getVideoShowUrl(VideoShareInfo payload) throws BusinessException {
        //TODO Implement this method
    }

    @Override
    public VideoShareInfo getVideoShareDetail(VideoShareInfo videoInfo, int pageNo, int pageSize, String id) throws BusinessException {
        // The same videoInfo object is handed back, so any change the caller makes to the result
        // also changes its argument. pageNo, pageSize and id are not read.
        return videoInfo;
    }

    @Override
    public boolean setSubscribeMessageState(boolean enable) throws BusinessException {
       //TODO Implement this method
        return false;
    }

    @Override
    public void updateShareCover(String shareId, String coverUrl, String description) throws BusinessException {
        //TODO Implement this method
    }

    @Override
    public List<AlarmMessageInfo> queryMulSrcAlarm(List<String> deviceList, List<String> channelList, long beginTime, long endTime, List<Integer> alarmTypes,
            List<Integer> statusList, List<Integer> levelList, String alarmTypeCode, int pageNo, int pageSize) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public boolean getFrameParameters(String deviceId, int channelIndex) throws BusinessException {
        //TODO Implement this method
        return false;
    }

    @Override
    public List<AlarmTypeGroupInfo> queryAlarmTyps(String type) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public void setWifiEnable(String uuid, boolean enable) throws BusinessException {
        //TODO Implement this method
    }

    @Override
    public String uploadWfrPortalURL(String deviceId, List<String> urlList, String fileIdFilter) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public void endIORegister(long lineId, String containerId) throws BusinessException {
        //TODO Implement this method
    }

    @Override
    public boolean deleteFacePerson(String repositoryId, String personId, String alarmId) throws BusinessException {
        //TODO Implement this method
        return false;
    }

    @Override
    public List<IORegisterRoom> getIORegisterPlaces() throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public List<IORegisterLine> getIORegisterLinesHistory() throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public boolean checkDevcieBind(String deviceCode, boolean isBind) throws BusinessException {
        //TODO Implement this method
        return false;
    }

    @Override
    public String addFacePerson(String repositoryId, String deviceId, FacePersonInfo personInfo) throws BusinessException {
        //TODO Implement this method
        return null;
    }
    
	@Override
	public boolean checkDevcieBind(String uuid) throws BusinessException {
		// TODO 自动生成的方法存根
		return true;
	}

	@Override
	public boolean checkDeviceOnline(String deviceCode) throws BusinessException {
		// TODO 自动生成的方法存根
		return false;
	}

	@Override
	public void createDataAdapter(String url) throws BusinessException {
		// TODO 自动生成的方法存根
		
	}

	@Override
	public List<AlarmHandleInfo> getAlarmProcedures(String processId) throws BusinessException {
		// TODO 自动生成的方法存根
		return null;
	}

	@Override
	public void upgrade(String url, String uuid) throws BusinessException {
		// TODO 自动生成的方法存根
		
	}

	@Override
	public String getUUIdByDevId(String deviceId) throws BusinessException {
		// The device id is returned unchanged as the uuid, so in this class the two identifiers
		// are the same string.
		return deviceId;
	}

	/**
	 * The grating map queries return null rather than empty lists, so callers must null-check
	 * before iterating.
	 */
	@Override
	public List<EMapPoint> queryGratingChannels(String mapId) {
		return null;
	}

	@Override
	public List<GratingMap> queryGratingMaps(boolean isRefresh) {
		return null;
	}

	@Override
	public List<GratingMap> queryGratingChildMaps(String mapId) {
		return null;
	}

	/**
	 * The map and operation are not read; the call has no effect.
	 */
	@Override
	public void modifyGratingMap(int operation, GratingMap map) {

	}

    /**
     * The no-argument device list returns null; the group adapter's getDeviceList overloads are
     * used only by the overloads that take arguments.
     */
    @Override
    public DeviceWithChannelList getDeviceList() throws BusinessException {
        return null;
    }
    
    /**
     * Name existence always reports false, whatever the name.
     */
    @Override
    public boolean isExist(String name) throws BusinessException{
     return false;
    }

    @Override
    public List<IORegisterLine> searchIORegisterLines(long startTime ,long endTime) throws BusinessException {
        return null;
    }

    @Override
    public void initEnvironmentInfo(EnvironmentInfo info) throws BusinessException {
        //TODO Implement this method
    }

    @Override
    public CustodyPersonInfo getCardInfoById(String id) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public List<MedicineInfo> getMedicineInfos() throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public NursePersonInfo getNursePersonInfo() throws BusinessException {
        //TODO Implement this method
        return null;
    }

    /**
     * The platform type is reported as 0 on every call.
     */
    @Override
    public int getPlatformType() {
        return 0;
    }

    @Override
    public boolean setDeviceVolume(String deviceCode, String channelCode, Map conditions) throws BusinessException {
        //TODO Implement this method
        return false;
    }

    @Override
    public boolean delDevice(boolean force, String deviceCode) throws BusinessException {
        //TODO Implement this method
        return true;
    }

    @Override
    public boolean setStorageOrder(String resourceCode, String resourceType, long timeLimiited) throws BusinessException {
        //TODO Implement this method
        return false;
    }

    @Override
    public boolean subscribeZBDeviceDiscovery(String channelUUID, String subscribe) throws BusinessException {
        //TODO Implement this method
        return false;
    }

    @Override
    public boolean switchZBDevice(String channelUUID, String gatewayUUID, int action, String channelId) throws BusinessException {
        //TODO Implement this method
        return true;
    }

    @Override
    public String updateFacePerson(String fileId, String uciEnc, FacePersonInfo personInfo) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public List<VideoTalkLogInfo> expressloggetVideoTalkLog(int pageNo, int pageSize, String ruleId, String typeId, String userId, String source, String startTime, String endTime) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public List<FaceRepositoryInfo> queryFaceRepositories(String account, String fileId, int page, int count) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public String getRecordPlayAddress(String deviceId, String channelId, int streamType) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public ARSServerInfo getARServerInfo(String arsName) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public int updatePrize(String deviceId, int isWFRnouse) throws BusinessException {
        //TODO Implement this method
        return 0;
    }

    @Override
    public String getUserSubscribeStatus() throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public String getRealVideoPlayAddress(String deviceId, String channelId, int streamId, int encodeType) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public String getServerAddress(String uuid) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public String getTalkPlayAddress(String deviceId, int channelNo) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public String ConnectResultWifi(String deviceId, String ssid, List<WifiInfo> accessNet) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public List<VideoShareAddInfo> accessVideoShareAdd(List<VideoShareUserInfo> userList, List<VideoShareChannelInfo> channelList, int shareType, String iconFileName, String description)
            throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public void accessVideoShareCancel(int shareId) throws BusinessException {
        //TODO Implement this method
    }

    @Override
    public List<VideoShareDataInfo> accessVideoShareList(int pageNo, int pageSize, String userId, int type, int status, String beginTime, String endTime)
            throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public VictoryKey getCurrentMediaVK(String deviceCode) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public List<VictoryKey> getMediaVKs(String deviceCode, long startTime, long endTime) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public String getGloblalOpen() throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public List<UserInfo> getUsersTree() throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public boolean[] queryCloudRecordMask(String deviceCode, String channelId, int year, int month) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public boolean[] queryRecordMask(String deviceCode, String channelId, int year, int month) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public DeviceWithChannelList queryGroupDevices(String groupId, List<String> deviceIds) throws BusinessException {
        //TODO Implement this method
        return null;
    }

    @Override
    public ArrayList<RecordInfo> queryRecord(String deviceCode, String channelId, long beginTime, long endTime, int pageNo, int pageSize)
            throws BusinessException {
        //TODO Implement this method
        return null;
    }

    /**
     * Initialization-on-demand holder: the JVM initializes this class and creates the single
     * DataAdapteeImpl only when getInstance first reads the instance field, and it runs a class
     * initializer once per class loader.
     */
    static class Instance {
        static DataAdapteeImpl instance = new DataAdapteeImpl();
    }

}
