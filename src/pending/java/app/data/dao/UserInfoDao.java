package app.data.dao;

import entity.UserInfo;

import qe.v_2;

import ue.d_2;

public interface UserInfoDao {

    /**
     * Suspend-style methods: each takes a continuation and returns Object.
     */
    Object insertUser(UserInfo userInfo, d_2<? super v_2> $completion);

    Object deleteAllUsers(d_2<? super v_2> $completion);

    Object getUser(int id, d_2<? super UserInfo> $completion);

    final class Defaults {

        // Bit 0 of the mask marks the omitted id argument, which then defaults to -1.
        public static Object getUser$default(UserInfoDao dao, int id, d_2 $completion, int mask, Object handler) {
            // A non-null handler means the call came through a super call, which this path rejects
            // instead of applying the defaults.
            if (handler == null) {
                if ((mask & 1) != 0) {
                    id = -1;
                }

                return dao.getUser(id, $completion);
            } else {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUser");
            }
        }
    }
}
