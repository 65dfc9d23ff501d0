/*
 * Moves 15 % of a player's coin balance into their grave on death and gives it back when the owner
 * carries the grave's paper receipt. Balances and ledger entries live in one server-wide compound
 * obtained by reflection from KubeJS persistent data. onDeath writes a ledger entry keyed by the
 * death id and adds a tagged paper to the grave's extra items. Once a second, onTick pushes the
 * balance to the client through WalletPayload and scans the inventory for receipts to credit and
 * consume.
 */
package dev.lsa.companion;

import de.maxhenkel.gravestone.corelib.death.PlayerDeathEvent;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@Mod(Companion.ID)
public final class Companion {
    public static final String ID = "lsa_companion";

    public Companion(IEventBus bus) {
        bus.addListener(this::registerPayload);
        // Death handling runs at the highest priority, so the receipt is added to the grave's item
        // list before other listeners handle that death.
        NeoForge.EVENT_BUS.addListener(EventPriority.HIGHEST, this::onDeath);
        NeoForge.EVENT_BUS.addListener(this::onTick);
    }

    private void registerPayload(RegisterPayloadHandlersEvent event) {
        // The channel is optional, so clients without this mod can still connect. The handler
        // stores the balance on the client player under "lsa_hud_copper", where WalletScreenHud
        // reads it, and enqueueWork defers the write to the main thread.
        event.registrar("1").optional().playToClient(WalletPayload.TYPE, WalletPayload.CODEC,
                (WalletPayload payload, IPayloadContext context) ->
                context.enqueueWork(() -> context.player().getPersistentData().putInt(
                        "lsa_hud_copper", payload.copper())));
    }

    static CompoundTag wallet(MinecraftServer server) {
        try {
            // Fails hard with IllegalStateException if the server object has no such method.
            return (CompoundTag) server.getClass().getMethod("kjs$getPersistentData").invoke(server);
        } catch (ReflectiveOperationException error) {
            throw new IllegalStateException("LSA requires KubeJS persistent world data", error);
        }
    }

    static String balanceKey(ServerPlayer player) {
        return "lsa5_balance_copper_" + player.getUUID();
    }

    public static int loss(int amount) {
        // Takes 15 % rounded down, at least 1, never more than the amount. The long arithmetic
        // avoids int overflow. Examples: 1000 gives 150, 5 gives 1, and 0 or less gives 0.
        return amount <= 0 ? 0 : Math.min(amount, Math.max(1, (int)(amount * 15L / 100L)));
    }

    private void onDeath(PlayerDeathEvent event) {
        ServerPlayer player = event.getPlayer();
        if (player.isCreative() || player.isSpectator() ||
                player.level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY)) return;
        CompoundTag data = wallet(player.server);
        String key = balanceKey(player);
        // Seeds a missing balance from the older lsa4 key: a negative value becomes 0, the value
        // is multiplied by 100 and capped at 100,000,000. For example, 7 becomes 700.
        if (!data.contains(key)) {
            long migrated = Math.max(0L, data.getInt("lsa4_balance_" + player.getUUID())) * 100L;
            data.putInt(key, (int)Math.min(100_000_000L, migrated));
        }
        int balance = data.getInt(key);
        int amount = loss(balance);
        if (amount == 0) return;
        String id = event.getDeath().getId().toString();
        String ledger = "lsa_grave_" + id;
        // An existing ledger entry for this death id means the loss was already taken, so a
        // repeated event deducts nothing twice.
        if (data.contains(ledger)) return;
        CompoundTag record = new CompoundTag();
        record.putUUID("owner", player.getUUID());
        record.putInt("amount", amount);
        CompoundTag token = new CompoundTag();
        token.putString("lsa_grave_receipt", id);
        ItemStack receipt = new ItemStack(Items.PAPER);
        receipt.set(DataComponents.CUSTOM_NAME, Component.literal("Bolsa de monedas recuperable"));
        receipt.set(DataComponents.CUSTOM_DATA, CustomData.of(token));
        // The receipt carries only the death id; the amount and owner stay in the ledger, and the
        // balance is cut only after that entry is written.
        event.getDeath().getAdditionalItems().add(receipt);
        data.put(ledger, record);
        data.putInt(key, balance - amount);
        player.sendSystemMessage(Component.literal("El 15 % de tus monedas quedó con tus pertenencias. Recuperá la bolsa de tu tumba."));
    }

    private void onTick(PlayerTickEvent.Post event) {
        // Server players only, once every 20 ticks.
        if (!(event.getEntity() instanceof ServerPlayer player) || player.tickCount % 20 != 0) return;
        CompoundTag data = wallet(player.server);
        // Sends the balance only to real players whose connection advertises the wallet channel.
        if (!(player instanceof FakePlayer) && player.connection.hasChannel(WalletPayload.TYPE))
            PacketDistributor.sendToPlayer(player, new WalletPayload(data.getInt(balanceKey(player))));
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack item = player.getInventory().getItem(i);
            CustomData custom = item.get(DataComponents.CUSTOM_DATA);
            if (custom == null) continue;
            CompoundTag token = custom.copyTag();
            String id = token.getString("lsa_grave_receipt");
            if (id.isEmpty()) continue;
            String ledger = "lsa_grave_" + id;
            if (!data.contains(ledger)) continue;
            CompoundTag record = data.getCompound(ledger);
            // Only the recorded owner can redeem a receipt.
            if (!record.hasUUID("owner") || !record.getUUID("owner").equals(player.getUUID())) continue;
            int amount = record.getInt("amount");
            // A receipt already redeemed (amount 0) is simply discarded.
            if (amount <= 0) {
                item.shrink(1);
                continue;
            }
            int balance = data.getInt(balanceKey(player));
            // If crediting would push the balance past 100,000,000, the receipt is left in place
            // for a later try.
            if ((long)balance + amount > 100_000_000L) continue;
            // Zeroes the entry before crediting, so the same death can never pay out twice.
            record.putInt("amount", 0);
            data.put(ledger, record);
            data.putInt(balanceKey(player), balance + amount);
            item.shrink(1);
            // Splits copper as 10000 per gold and 100 per silver. For example, 12345 reads as 1
            // gold, 23 silver, 45 copper.
            player.sendSystemMessage(Component.literal("Recuperaste " + (amount / 10000) + " oro, " +
                    (amount / 100 % 100) + " plata y " + (amount % 100) + " cobre de tu tumba."));
        }
    }
}
