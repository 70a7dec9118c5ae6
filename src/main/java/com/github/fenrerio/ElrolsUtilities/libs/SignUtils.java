package com.github.fenrerio.ElrolsUtilities.libs;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.data.ChestShop;
import com.github.fenrerio.ElrolsUtilities.data.Location;
import com.github.fenrerio.ElrolsUtilities.data.ShopType;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.SignTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.items.IItemHandler;

public class SignUtils {

    public static ChestShop parseShop(SignTileEntity sign) {
        ChestShop shop = new ChestShop();
        // Any text other than the four bracketed tags makes the whole parse fail with null.
        String type = SignUtils.readLine(sign, 1).toLowerCase();
        Main.getLogger().info("SignUtils#parseShop[Type:" + type + "]");

        if (type.equalsIgnoreCase("[buy]")) {
            shop.type = ShopType.Buy;
        } else if (type.equalsIgnoreCase("[sell]")) {
            shop.type = ShopType.Sell;
        } else if (type.equalsIgnoreCase("[adminbuy]")) {
            shop.type = ShopType.AdminBuy;
        } else if (type.equalsIgnoreCase("[adminsell]")) {
            shop.type = ShopType.AdminSell;
        } else {
            Main.getLogger().error("SignUtils#parseShop[Type:INVALID(" + type + ")]");
            return null;
        }

        try {
            // A non-numeric quantity, including a blank line, falls back to 1 rather than
            // rejecting the sign.
            shop.qty = Integer.parseInt(SignUtils.readLine(sign, 2));
        } catch (NumberFormatException ne) {
            shop.qty = 1;
        }

        String[] prices = SignUtils.readLine(sign, 3).toLowerCase().split(" ");
        try {
            if (shop.type.equals(ShopType.Buy) || shop.type.equals(ShopType.AdminBuy)) {
                // Only the letters b are removed from the whole third line, so "b10" gives 10.0,
                // while "b10 s5" fails to parse and the method returns null. The unused price is
                // set to -1, which updateSign treats as absent.
                shop.buy = Float.parseFloat(SignUtils.readLine(sign, 3).replace("b", ""));
                shop.sell = -1f;
            } else if (shop.type.equals(ShopType.Sell) || shop.type.equals(ShopType.AdminSell)) {
                shop.buy = -1f;
                shop.sell = Float.parseFloat(SignUtils.readLine(sign, 3).replace("s", ""));
            } else {
                shop.buy = -1;
                shop.sell = -1;
                for (String price : prices) {
                    if (price.startsWith("b")) {
                        shop.buy = Float.parseFloat(price.replace("b", ""));
                    } if (price.startsWith("s")) {
                        shop.sell = Float.parseFloat(price.replace("s", ""));
                    }
                }
            }
        } catch (NumberFormatException ne) {
            return null;
        }

        World world = sign.func_145831_w();
        // Without a world the shop comes back with no location and no owner set.
        if(world == null)
            return shop;
        shop.loc = new Location(world.func_234923_W_(), sign.func_174877_v(), 0, 0);
        if(shop.type.equals(ShopType.AdminSell) || shop.type.equals(ShopType.AdminBuy)){
            shop.setUUID(null);
        } else {
            shop.setUUID(Methods.getUUIDFromName(SignUtils.readLine(sign, 4)));
        }
        return shop;
    }

    public static SignTileEntity updateSign(SignTileEntity tile, ChestShop shop){

        int state = 0;
        //0=Invalid/No Chest or No Item
        //1=Valid
        //2=Not Enough Items

        if(shop.getChest() != null && shop.getItem() != null){
            World world = shop.getChest().getWorldInstance();
            if(world != null) {
                TileEntity tileEntity = world.func_175625_s(shop.getChest().getBlockPos());
                if(tileEntity != null && ChestShop.isValidStorage(tileEntity)){
                    IItemHandler chest = shop.getItemHandler();
                    if(chest != null){
                        int count = 0;
                        // Counts add up across slots and stop as soon as they reach qty; with qty
                        // 64 and slots holding 32 and 40, the second slot brings the count to 72
                        // and sets state 1.
                        for(int i = 0;i<chest.getSlots();i++){
                            ItemStack stack = chest.getStackInSlot(i);
                            if(!stack.func_190926_b() && stack.func_77969_a(shop.getItem())){
                                count = count+ stack.func_190916_E();
                                if(count >= shop.qty){
                                    state = 1;
                                    break;
                                }
                            }
                        }
                        // The storage was reached but held too few matching items; if the tile
                        // entity or item handler was missing, state stays 0.
                        if(state == 0) state = 2;
                    }
                }
            }
        }

        //Line1 (Shop Type)
        String line1 = (state == 0 ? TextFormatting.DARK_RED : (state == 1 ? TextFormatting.GREEN : TextFormatting.RED)) + "[" + shop.type.name + "]";

        //Line3 (Prices)
        String line3 = "";
        // Negative prices are skipped; buy 10 and sell 5 give "b10.0 s5.0", since floats print
        // with a decimal.
        if(shop.buy >= 0)
            line3 += "b"+shop.buy;
        if(shop.sell >= 0)
            line3 += (line3.isEmpty() ? "" : " ")+"s"+shop.sell;
        tile.func_212365_a(0, new StringTextComponent(line1));
        tile.func_212365_a(1, new StringTextComponent(String.valueOf(shop.qty)));
        tile.func_212365_a(2, new StringTextComponent(line3));
        // Only player shops with a UUID show an owner name; otherwise index 3 is overwritten so no
        // old name remains.
        if(shop.getUUID() != null && !(shop.type.equals(ShopType.AdminSell) || shop.type.equals(ShopType.AdminBuy))) {
            String line4 = Main.serverData.getPlayerData(shop.getUUID()).getDisplayName();
            tile.func_212365_a(3, new StringTextComponent(line4));
        } else {
            tile.func_212365_a(3, StringTextComponent.field_240750_d_);
        }
        tile.func_70296_d();
        return tile;
    }

    public static String readLine(SignTileEntity sign, int line) {
        CompoundNBT nbt = new CompoundNBT();
        sign.func_189515_b(nbt);
        // The keys are Text1 to Text4, which is why callers pass 1-based line numbers.
        String json = nbt.func_74779_i("Text" + line);

        ITextComponent component = ITextComponent.Serializer.func_240643_a_(json);
        // A missing or unreadable line yields an empty string, so callers never get null.
        if (component == null) {
            return "";
        }
        String text = component.func_150261_e();

        return TextFormatting.func_110646_a(text);
    }

}
