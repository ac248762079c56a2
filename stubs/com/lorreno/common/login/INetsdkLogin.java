// Stand-in for the SDK's native network check object, which is not served; the login manager
// only keeps it.
package com.lorreno.common.login;

public interface INetsdkLogin {
}
