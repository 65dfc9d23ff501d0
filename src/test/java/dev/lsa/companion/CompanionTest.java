/*
 * Drives the companion mod through the simulated Game and checks what it does: registration, a
 * coin toll taken once per death and skipped in creative or with keepInventory, grave receipts
 * that only their owner can cash, wallet sync to real clients, the inventory wallet row, the FPS
 * corner and the loss amounts. Balances are set and read directly in the wallet tag, while deaths,
 * graves, ticks and frames go through Game.
 */
package dev.lsa.companion;

import static net.minecraft.core.component.DataComponents.*;
import static org.junit.jupiter.api.Assertions.*;

import de.maxhenkel.gravestone.corelib.death.PlayerDeathEvent;
import java.util.List;
import net.minecraft.Game;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

class CompanionTest {
    Game game = new Game();
    ServerPlayer player = joined();

    ServerPlayer joined() { return game.join(new ServerPlayer(game)); }
    int balance(ServerPlayer owner) { return Companion.wallet(game).getInt(Companion.balanceKey(owner)); }
    ServerPlayer pay(ServerPlayer owner, int copper) { Companion.wallet(game).putInt(Companion.balanceKey(owner), copper); return owner; }

    @Test void start() {
        assertTrue(Game.PAYLOADS.channels.containsKey(WalletPayload.TYPE));
        assertEquals("[lsa_companion:status]", Game.LAYERS.layers.keySet().toString());
    }

    @Test void deathTollOncePerDeath() {
        PlayerDeathEvent event = new PlayerDeathEvent(pay(player, 1000));
        NeoForge.EVENT_BUS.post(event);
        // Posting the same event a second time must not charge again, so there is still one chat
        // message and one receipt.
        NeoForge.EVENT_BUS.post(event);
        var receipts = event.getDeath().getAdditionalItems();
        // 1000 copper minus a 15% toll of 150 leaves 850.
        assertEquals(List.of(850, 1, 1, "Bolsa de monedas recuperable", event.getDeath().getId().toString()), List.of(balance(player), player.chat.size(),
                receipts.size(), receipts.get(0).get(CUSTOM_NAME).text(), receipts.get(0).get(CUSTOM_DATA).copyTag().getString("lsa_grave_receipt")));
    }

    @Test void noTollInCreativeOrWithKeepInventory() {
        player.creative = true;
        game.die(pay(player, 1000));
        player.creative = false;
        game.getGameRules().put("keepInventory", true);
        game.die(player);
        assertEquals(1000, balance(player));
    }

    @Test void onlyTheOwnerRedeems() {
        ServerPlayer finder = joined();
        var grave = game.die(pay(player, 12345));
        // The finder holds the receipt and ticks first but gains nothing. The owner's later tick
        // restores the 1851 taken at death and uses up the stack.
        game.breakGrave(finder, grave);
        game.second(finder);
        game.breakGrave(player, grave);
        game.second(player);
        assertEquals(List.of(0, 12345, 0), List.of(balance(finder), balance(player), grave.getAdditionalItems().get(0).count));
        // 1851 copper reads as 18 silver and 51 copper, so one silver is 100 copper.
        assertEquals("Recuperaste 0 oro, 18 plata y 51 cobre de tu tumba.", player.chat.get(1).text());
    }

    @Test void walletReachesRealClientsOnly() {
        game.second(pay(player, 777));
        assertEquals(777, game.client.player.getPersistentData().getInt("lsa_hud_copper"));
        Game other = new Game();
        other.second(other.join(new FakePlayer(other)));
        assertFalse(other.client.player.getPersistentData().contains("lsa_hud_copper"));
    }

    @Test void walletRowOnInventoriesAfterFirstPacket() {
        assertEquals(1, game.frame(new InventoryScreen()).size());
        game.second(pay(player, 12345));
        // The 176x166 inventory's corner is at 125,37 on the 427x240 screen, so the row sits just
        // above it. The creative screen, with its corner at 116,52, gets its row at the left edge.
        assertEquals("[fill 123,15 to 235,35, lsa:textures/item/moneda_oro.png at 125,17]", game.frame(new InventoryScreen()).subList(1, 3).toString());
        assertEquals("fill 0,54 to 112,74", game.frame(new CreativeModeInventoryScreen()).get(1));
    }

    @Test void fpsAtTopRight() {
        game.frame(null);
        game.second(player);
        // One frame is counted before the second, which gives 1 FPS. 427 minus 30 px of text minus
        // 8 puts the text at x 389.
        assertEquals("[1 FPS at 389,8]", game.frame(null).toString());
    }

    @Test void lossAndServerWithoutKubeJs() {
        // 12345 times 15% is 1851.75, and the expected loss is 1851. The largest int must not
        // overflow.
        assertEquals(List.of(0, 1, 1851, 322122547), List.of(Companion.loss(0), Companion.loss(5), Companion.loss(12345), Companion.loss(Integer.MAX_VALUE)));
        assertEquals("LSA requires KubeJS persistent world data", assertThrows(IllegalStateException.class, () -> Companion.wallet(new MinecraftServer())).getMessage());
    }
}
