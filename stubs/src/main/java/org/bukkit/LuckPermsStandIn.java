// Stand-in for the LuckPerms plugin: its API's calls, groups kept in memory.
package org.bukkit;

import static net.luckperms.api.model.data.DataMutateResult.*;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import net.luckperms.api.*;
import net.luckperms.api.model.user.User;
import net.luckperms.api.node.types.InheritanceNode;
import org.bukkit.plugin.java.JavaPlugin;

public record LuckPermsStandIn(UUID user, String group) implements InvocationHandler {
    public static final Map<UUID, Set<String>> GROUPS = new HashMap<>();

    static JavaPlugin enable() throws Exception {
        Method register = LuckPermsProvider.class.getDeclaredMethod("register", LuckPerms.class);
        register.setAccessible(true);
        register.invoke(null, proxy(LuckPerms.class, null, null));
        JavaPlugin plugin = new JavaPlugin();
        plugin.name = "LuckPerms";
        return plugin;
    }

    static Object proxy(Class<?> type, UUID user, String group) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, new LuckPermsStandIn(user, group));
    }

    public Object invoke(Object self, Method method, Object[] args) {
        String name = method.getName();
        // Applies the action at once and returns a finished future, where LuckPerms loads and
        // saves the user asynchronously.
        if (name.equals("modifyUser")) {
            ((Consumer<Object>) args[1]).accept(proxy(User.class, (UUID) args[0], null));
            return CompletableFuture.completedFuture(null);
        }
        if (name.equals("add") || name.equals("remove")) {
            Set<String> groups = GROUPS.computeIfAbsent(user, key -> new HashSet<>());
            String group = ((InheritanceNode) args[0]).getGroupName();
            // A duplicate add or a missing remove returns FAIL here, not LuckPerms'
            // FAIL_ALREADY_HAS or FAIL_LACKS.
            return (name.equals("add") ? groups.add(group) : groups.remove(group)) ? SUCCESS : FAIL;
        }
        return name.equals("getGroupName") ? group
                : name.equals("build") ? proxy(InheritanceNode.class, null, group)
                : proxy(method.getReturnType(), user, name.equals("group") ? (String) args[0] : group);
    }
}
